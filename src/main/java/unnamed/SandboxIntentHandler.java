/*
 * Handles a deep-link Intent. When the URI uses the "sampleapp" scheme and a host starting
 * "sandbox_", the handler saves the "id" query parameter as "sandbox_id" in the sandbox store's
 * SharedPreferences. Null intents, intents without data and any other URI are ignored.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.logging.Level;
import kotlin.jvm.internal.Intrinsics;

public final class SandboxIntentHandler implements IntentHandler {
    public final LazyHolder lazySandbox;

    public SandboxIntentHandler() {
        // The sandbox store is created on first use, so it is never built if no intent matches.
        lazySandbox = new LazyHolder(new ProviderLambda((byte) 4));
    }

    @Override
    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri data = intent.getData();
        if (data == null || !Intrinsics.areEqual(data.getScheme(), "sampleapp")) {
            return;
        }
        String host = data.getHost();
        boolean sandboxHost = false;
        if (host != null && StringUtils2.startsWith(host, "sandbox_", false)) {
            sandboxHost = true;
        }
        if (sandboxHost) {
            SandboxStore sandbox = (SandboxStore) this.lazySandbox.getValue();
            String sandboxId = data.getQueryParameter("id");
            SandboxStoreImpl store = (SandboxStoreImpl) sandbox;
            DebugLogger logger = SandboxLog.LOGGER;
            Level level = Level.INFO;
            if (logger.enabled) {
                LogUtils.logValue("SandboxId received: ", sandboxId, logger.tag, level);
            }
            SharedPreferences.Editor editor = store.getPreferenceHolder().preferences.edit();
            // A missing id parameter yields null, and putString with a null value removes the key;
            // apply writes to disk asynchronously.
            editor.putString("sandbox_id", sandboxId);
            editor.apply();
        }
    }
}
