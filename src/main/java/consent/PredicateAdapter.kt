/*
 * Adapts a ProxyFunction into a predicate; non-Boolean results make test throw.
 */
package consent

import jx.g_2

class PredicateAdapter(val predicate: ProxyFunction) : g_2<Any> {
    override fun test(p0: Any): Boolean = predicate(p0) as Boolean
}
