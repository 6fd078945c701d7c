/*
 * Reports two f_2 states equal only if equals holds and no sync is pending.
 */
package consent

import ij.f_2

class SyncStateComparator(val manager: PurposesViewModel) : (Any?, Any?) -> Boolean {
    override fun invoke(p0: Any?, p1: Any?): Boolean {
        val old = p0 as f_2<*>
        val new = p1 as f_2<*>
        return old == new && !manager.settings.syncRequired().get()
    }
}
