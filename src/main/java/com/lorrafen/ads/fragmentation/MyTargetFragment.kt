/*
 * Binds the myTarget network to the shared fragment base, handing it myTarget's boolean consent
 * setter and debug-mode toggle as callbacks.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork

@Keep
class MyTargetFragment(context: Context) : BaseAdNetworkFragment(
    AdNetwork.MYTARGET,
    context
) {
    override val boolConsentConsumer: (Boolean) -> Unit = MyTargetConsentSetter.instance

    override val enableTesting: (Boolean) -> Unit = MyTargetDebugToggle.instance
}
