/*
 * Callback that only casts its argument to Region, throwing on anything else.
 */
package consent

import region.Region

class RegionChangeListener : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        p0 as Region
    }
}
