/*
 * Copies the GDPR scope, GDPR consent and CCPA privacy values of a ConsentAds object into
 * Verizon's data-privacy settings. The shared instance serves as a (ConsentAds) -> Unit callback.
 */
package com.lorrafen.ads.fragmentation

import com.verizon.ads.DataPrivacy
import com.verizon.ads.VASAds
import consent.ConsentAds

internal class VerizonPrivacySetter private constructor() : (ConsentAds) -> Unit {

    internal fun setDataPrivacy(consentAds: ConsentAds) {
        // The builder starts from the privacy settings the SDK currently holds, not from an empty
        // one, and then overrides these three fields.
        val dataPrivacy = DataPrivacy.Builder(VASAds.getDataPrivacy())
            .setGdprScope(consentAds.gdprScope())
            .setGdprConsent(consentAds.gdprConsent())
            .setCcpaPrivacy(consentAds.ccpaPrivacy())
            .build()

        VASAds.setDataPrivacy(dataPrivacy)
    }

    override fun invoke(consentAds: ConsentAds) {
        setDataPrivacy(consentAds)
    }

    companion object {
        internal val instance = VerizonPrivacySetter()
    }
}
