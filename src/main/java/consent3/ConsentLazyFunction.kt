/*
 * Variant 0 ignores its input and returns the boolean partner list held by a
 * ConsentSyncController's manager; any other variant passes the target and input on to a separate
 * static call.
 */
package consent3

import com.inmobi.ads.InMobiNative
import com.inmobi.media.Uc

class ConsentLazyFunction(val target: Any, val variant: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? = when (variant) {
        0 -> (target as ConsentSyncController).gdprConsentManager.adsPartnerList.boolPartnerList
        else -> Uc.a(target as Uc, value as InMobiNative)
    }
}
