/*
 * Relays the AdMob SDK's initialization-complete signal. It runs the caller's init callback first,
 * then reports the network to AdNetworkRegistry as GoogleAdManager, tagged "AdMobWrapper".
 */
package app.admob

import adnetworks.AdNetworkRegistry
import adnetworks.InitCallback
import com.lorrafen.ads.AdNetwork
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdMobInitListener(
    private val onInitialized: InitCallback
) : OnInitializationCompleteListener {

    override fun onInitializationComplete(status: InitializationStatus) {
        onInitialized.invoke()
        AdNetworkRegistry.onNetworkInitialized(
            AdNetwork.GoogleAdManager,
            "AdMobWrapper",
        )
    }
}
