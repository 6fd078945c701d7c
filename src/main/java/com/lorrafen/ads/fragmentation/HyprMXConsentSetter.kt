/*
 * Maps a yes/no consent answer to HyprMX's consent status and passes it to the HyprMX SDK. The one
 * shared instance serves as a plain (Boolean) -> Unit callback.
 */
package com.lorrafen.ads.fragmentation

import com.hyprmx.android.sdk.consent.ConsentStatus
import com.hyprmx.android.sdk.core.HyprMX

internal class HyprMXConsentSetter private constructor() : (Boolean) -> Unit {

    internal fun setConsentStatus(consent: Boolean) {
        // There is no undecided state: true gives CONSENT_GIVEN and false gives CONSENT_DECLINED.
        val status = if (consent) {
            ConsentStatus.CONSENT_GIVEN
        } else {
            ConsentStatus.CONSENT_DECLINED
        }
        HyprMX.setConsentStatus(status)
    }

    override fun invoke(consent: Boolean) {
        setConsentStatus(consent)
    }

    companion object {
        internal val instance = HyprMXConsentSetter()
    }
}
