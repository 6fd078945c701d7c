/*
 * Adapts an i1_2 into an f_2 by invoking it on each argument.
 */
package consent

import androidx.compose.ui.text.i1_2
import jx.f_2

class ValueFunctionAdapter(val function: i1_2) : f_2<Any, Any> {
    override fun apply(p0: Any): Any = function(p0)
}
