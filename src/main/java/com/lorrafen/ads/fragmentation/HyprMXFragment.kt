/*
 * Binds the HyprMX network to the shared fragment base, supplying HyprMX's boolean consent setter
 * and its debug-log toggle as the base's callbacks.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork

@Keep
class HyprMXFragment(context: Context) : BaseAdNetworkFragment(
    AdNetwork.HYPRMX,
    context
) {
    override val boolConsentConsumer: (Boolean) -> Unit = HyprMXConsentSetter.instance

    override val enableTesting: (Boolean) -> Unit = HyprMXDebugToggle.instance
}
