/*
 * Tests an item by invoking the stored d_2 and casting the result to Boolean; a non-Boolean result
 * makes the cast throw.
 */
package consent

import androidx.compose.foundation.gestures.d_2
import jx.g_2

class AnalyticsSyncFilter(val predicate: d_2) : g_2<Any> {

    override fun test(p0: Any): Boolean =
        predicate.invoke(p0) as Boolean
}
