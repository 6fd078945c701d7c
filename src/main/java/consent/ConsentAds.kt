package consent

import b8.AdsConsent
import b8.AdsMode
import d8.CcpaStatus

/**
 * The consent an ad network takes: the consent server's `consent_ads` answer for the network when
 * it has one (1 or 0, true or false), else the stored answers (no consent where ads are
 * non-personalized); "do not sell" from the stored CCPA answer.
 */
class ConsentAds(
    private val serverAnswer: Map<String, Any>,
    private val adsConsent: AdsConsent,
    private val ccpa: CcpaStatus,
) {
    fun hasConsent(network: String): Boolean = when (val value = serverAnswer[network]) {
        is Boolean -> value
        is Number -> value.toInt() == 1
        else -> adsConsent.mode == AdsMode.PERSONALIZED
    }

    fun doNotSell(): Boolean = ccpa == CcpaStatus.REJECTED
}
