/*
 * Forwards the yes/no consent answer to the Yandex Mobile Ads SDK as user consent, along with a
 * fixed location setting. A shared (Boolean) -> Unit instance carries the call.
 */
package com.lorrafen.ads.fragmentation

import com.yandex.mobile.ads.common.MobileAds

internal class YandexConsentSetter private constructor() : (Boolean) -> Unit {

    internal fun setConsent(consent: Boolean) {
        MobileAds.setUserConsent(consent)

        // Location consent is always withheld
        MobileAds.setLocationConsent(false)
    }

    override fun invoke(consent: Boolean) {
        setConsent(consent)
    }

    companion object {
        internal val instance = YandexConsentSetter()
    }
}
