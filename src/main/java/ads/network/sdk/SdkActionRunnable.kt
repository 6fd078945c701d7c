/*
 * Runs one of two actions on the main thread, with mode fixing the types of its untyped arguments.
 * Mode 0 expects an InMobiNetwork, an InitCallback and an AdNetworkListener, and initializes
 * InMobi. Any other mode expects an AtomicBoolean, a HyBidBanner and a HyBidAdView, and clears and
 * destroys the view only while the flag is true. Mismatched arguments throw ClassCastException
 * when run.
 */
package ads.network.sdk

import com.inmobi.sdk.InMobiSdk
import hybid.HyBidBanner
import java.util.concurrent.atomic.AtomicBoolean
import net.pubnative.lite.sdk.views.HyBidAdView
import network.AdNetworkListener
import network.InitCallback

class SdkActionRunnable(
    private val target: Any,
    private val first: Any,
    private val mode: Int,
    private val second: Any
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val network = target as InMobiNetwork
                InMobiSdk.init(network.context, network.config().id, null, InMobiInitListener(first as InitCallback, second as AdNetworkListener))
            }
            else -> {
                if ((target as AtomicBoolean).get()) {
                    (first as HyBidBanner).adView = null
                    (second as HyBidAdView).destroy()
                }
            }
        }
    }
}
