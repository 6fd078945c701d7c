/*
 * Wraps the AdMob SDK as a BaseAdNetwork. It applies the starting config, starts the SDK with a
 * listener that reports back to the registry, and mutes app audio once the registry marks the
 * network initialized.
 */
package app.admob

import adnetworks.AdNetworkListener
import adnetworks.AdNetworkRegistry
import adnetworks.BaseAdNetwork
import adnetworks.InitCallback
import admobconfig.AdMobConfig
import admobsdk.AdMobSdk
import admobsdk.AdMobSdkFactory
import app.scopes.CoroutineScopes
import com.lorrafen.ads.AdNetwork
import com.google.android.gms.ads.MobileAds
import dependencies.AdMobDependencies
import kotlinx.coroutines.launch
import networkparams.NetworkParams
import sdkconfig.SdkConfig

internal class AdMobWrapperImpl(
    initialConfig: AdMobConfig,
    dependencies: AdMobDependencies,
    sdkConfig: SdkConfig,
    networkParams: NetworkParams,
) : BaseAdNetwork<AdMobConfig>(
    adNetwork = AdNetwork.AdMob,
    initialConfig = initialConfig,
    networkParams = networkParams
), AdMobWrapper {

    /**
     * The factory is built on the first read of adapter, so constructing the wrapper does no
     * SDK-factory work.
     */
    private val adapterLazy = lazy {
        AdMobSdkFactory(dependencies, sdkConfig)
    }

    init {
        // Apply initial config update
        updateConfig(initialConfig)

        // Mute the app once the network has finished initializing
        CoroutineScopes.appScope.launch {
            runCatching {
                AdNetworkRegistry.awaitInitialization(adNetwork)
                MobileAds.setAppMuted(true)
            }
        }
    }

    override fun initialize(
        initCallback: InitCallback,
        listener: AdNetworkListener,
    ) {
        // Completion arrives asynchronously through AdMobInitListener, which invokes initCallback
        // before the registry is notified.
        MobileAds.initialize(
            context,
            AdMobInitListener(
                onInitialized = initCallback,
            )
        )
    }

    val adapter: AdMobSdk
        get() = adapterLazy.value
}
