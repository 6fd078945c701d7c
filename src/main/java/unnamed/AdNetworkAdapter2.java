/*
 * Shared base for an ad network adapter. The constructor takes the app context, consent dispatcher
 * and activity tracker from the hub, and keeps the wrapper config behind a property delegate that
 * both getConfig2 and setConfig go through. initialize2 starts initialization only for an enabled
 * config and only from state 0: it moves initState to 1 and launches an AdapterTask. isInitialized
 * reports true only once initState is 3. initializeSdk hands the context to Google Mobile Ads.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import java.util.Locale;
import java.util.logging.Level;

public abstract class AdNetworkAdapter2 {
    /**
     * Holds the single property reference for config; index 0 is passed to the delegate on every
     * read and write.
     */
    public static final KProperty[] PROPERTIES;

    static {
        NoReceiverMutableProperty configReference =
                new NoReceiverMutableProperty("config", 0, "getConfig()Lcom/lorrafen/ads/networks/config/AdNetworkConfig;", AdNetworkAdapter2.class);
        PROPERTIES = new KProperty[]{configReference};
    }

    public final AdNetwork network;

    public final Context context;
    public final ConsentDispatcher config;
    public final ActivityTracker analytics;
    public final StartupTriggerHolder listeners = new StartupTriggerHolder();

    public final String logTag;
    public final PropertyDelegate configProperty;
    public byte initState;

    public AdNetworkAdapter2(AdNetwork adNetwork, AdWrapperConfig adWrapperConfig, ObfuscatedHub obfuscatedHub) {
        // Each getClass call throws NullPointerException for a null argument before any field is
        // set.
        adNetwork.getClass();
        adWrapperConfig.getClass();
        obfuscatedHub.getClass();
        this.network = adNetwork;
        String upperCase = adNetwork.getNetworkName().toUpperCase(Locale.ROOT);
        upperCase.getClass();
        // For a network named abc the tag is [ABC]; Locale.ROOT keeps the upper-casing independent
        // of the device language.
        this.logTag = "[" + upperCase + "]";
        Context appContext = (Context) obfuscatedHub.state;
        this.context = appContext;
        this.config = (ConsentDispatcher) obfuscatedHub.holder;
        this.analytics = (ActivityTracker) obfuscatedHub.store;
        PropertyDelegate delegate = new PropertyDelegate(adWrapperConfig, this, (byte) 1);
        this.configProperty = delegate;
    }


    public final AdWrapperConfig getConfig2() {
        KProperty property = PROPERTIES[0];
        return (AdWrapperConfig) this.configProperty.getValue(this, property);
    }

    public final boolean isInitialized() {
        return this.initState == 3;
    }

    public void initialize2(AdWrapperConfig adWrapperConfig) {
        adWrapperConfig.getClass();
        if (adWrapperConfig.isEnabled()) {
            byte b = this.initState;

            // Calls made while initState is not 0 do nothing, so a call after this one has set it
            // to 1 is ignored.
            if (b == 0) {
                this.initState = 1;
                LogChannel channel = Logging.channel;
                Level level = Level.INFO;
                if (channel.enabled) {
                    channel.logger.log(level, this.logTag + " initialization called");
                }
                // The task runs on the default scope, so this method returns before initialization
                // finishes.
                CoroutineLauncher.launch(AppScopes.defaultScope, null, null, new AdapterTask(this, null, (byte) 5), 3);

            }
        }
    }
    public void initializeSdk(SuccessCallback successCallback, ErrorCallback2 errorCallback2) {
        MobileAds.initialize(context, new InitializationListener2(successCallback, (byte) 0));
    }

    public final void setConfig(AdWrapperConfig adWrapperConfig) {
        KProperty property = PROPERTIES[0];
        this.configProperty.setValue(this, property, adWrapperConfig);
    }
}
