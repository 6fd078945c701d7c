/*
 * Starts the PAGSdk. If the SDK already reports success, onSuccess runs at once. Otherwise a
 * PAGConfig is built from the configured app id and consent, and init reports through a
 * PagInitListener holding both callbacks.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import java.util.logging.Level;

public final class PangleSdkInitializer extends AdNetworkAdapter2 {

    public PangleSdkInitializer(AdNetwork network, AdWrapperConfig adapterConfig, ObfuscatedHub adapterInformation) {
        super(network, adapterConfig, adapterInformation);
    }

    @Override
    public final void initializeSdk(Function0 onSuccess, SuccessCallback onFailure) {
        if (!PAGSdk.isInitSuccess()) {
            PAGConfig.Builder builder = new PAGConfig.Builder()
                    .appId(((PangleConfig) ((SettingsHolder) getSettings()).config).appId);
            Integer consent = TypedDelegate.sharedId;
            // Only 0 or 1 is passed as consent; null or a value such as 2 leaves it unset, but it
            // is still logged.
            if ((consent != null && consent == 1)||(consent != null && consent == 0)) {
                builder.setPAConsent(consent);
            }
            LogChannel channel = AdLogs.channel;
            Level level = Level.FINE;
            if (channel.enabled) {
                channel.logger.log(level, network + " INIT setPAConsent (if 0 or 1) (" + consent + ")");
            }
            PAGSdk.init(context, builder.build(), new PagInitListener(onSuccess, onFailure));
        } else {
            onSuccess.invoke();
        }
    }
}
