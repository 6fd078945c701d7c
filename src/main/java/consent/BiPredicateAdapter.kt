/*
 * Serves two roles from one untyped target: apply appends the p1-to-p2 slice of p0 to the target
 * as an Appendable, and test casts a SyncRequestComparator result to Boolean.
 */
package consent

import java.io.IOException
import jx.c_2
import org.apache.commons.io.function.IOTriFunction

class BiPredicateAdapter(val target: Any) :
    c_2<Any, Any>, IOTriFunction<CharSequence, Int, Int, Appendable> {

    @Throws(IOException::class)
    override fun apply(p0: CharSequence, p1: Int, p2: Int): Appendable =
        (target as Appendable).append(p0, p1, p2)

    override fun test(p0: Any, p1: Any): Boolean =
        (target as SyncRequestComparator).invoke(p0, p1) as Boolean
}
