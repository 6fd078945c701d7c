/*
 * Binds the Verizon network to the shared fragment base. Unlike the networks here that take a
 * boolean consent, it takes a ConsentAds object for privacy and uses a log-level toggle for
 * testing.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import consent.ConsentAds

@Keep
class VerizonFragment(context: Context) : BaseAdNetworkFragment(
    AdNetwork.VERIZON,
    context
) {
    override val iabConsentConsumer: (ConsentAds) -> Unit = VerizonPrivacySetter.instance

    override val enableTesting: (Boolean) -> Unit = VerizonLogToggle.instance
}
