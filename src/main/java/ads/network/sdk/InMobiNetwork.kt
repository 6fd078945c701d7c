/*
 * Starts the InMobi SDK on the main thread using the configured account id and an
 * InMobiInitListener that reports to the given callback and listener. On the main thread the call
 * is made at once. From any other thread, mode 0 of SdkActionRunnable is posted to the main
 * looper, so initialize returns before the SDK call starts.
 */
package ads.network.sdk

import android.os.Handler
import android.os.Looper
import com.lorrafen.ads.AdNetwork
import com.inmobi.sdk.InMobiSdk
import inmobi.InMobiConfig
import network.AdNetworkListener
import network.BaseAdNetwork
import network.InitCallback
import networkconfig.AdNetworkConfig
import networkfactory.AdNetworkFactory
import threading.MainThread

class InMobiNetwork(
    network: AdNetwork,
    factory: AdNetworkFactory,
    networkConfig: AdNetworkConfig
) : BaseAdNetwork<InMobiConfig>(
    network,
    factory,
    networkConfig
) {

    override fun initialize(
        callback: InitCallback,
        listener: AdNetworkListener
    ) {
        if (MainThread.isMainThread()) {
            val adNetworkConfig = config()
            InMobiSdk.init(
                context,
                adNetworkConfig.id,
                null,
                InMobiInitListener(callback, listener)
            )
        } else {
            Handler(Looper.getMainLooper()).post(SdkActionRunnable(this, callback, 0, listener))
        }
    }
}
