/*
 * Tests an item by running the stored y0_2 and casting its result to Boolean.
 */
package consent

import androidx.compose.ui.text.y0_2
import jx.g_2

class AdSdkSyncFilter(val predicate: y0_2) : g_2<Any> {

    override fun test(p0: Any): Boolean =
        predicate.invoke(p0) as Boolean
}
