/*
 * Callback switched on kind: 0 returns the negation of isBlockedByAgate and ignores the Boolean
 * argument beyond its cast; other kinds forward to e2.a.
 */
package consent

import com.inmobi.media.e2
import com.inmobi.media.i6_2

class ProxyFunction(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? =
        when (kind) {
            0 -> (target as PurposesViewModel).let { manager ->
                p0 as Boolean
                manager.consentManager.gdprConsentSettings.isBlockedByAgate().not()
            }
            else -> e2.a(target as e2, p0 as i6_2)
        }
}
