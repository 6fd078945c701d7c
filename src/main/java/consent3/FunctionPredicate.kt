/*
 * Adapts the wrapped function to an RxJava Predicate; a result that isn't a Boolean throws
 * ClassCastException in test.
 */
package consent3

import androidx.compose.foundation.text.contextmenu.internal.g_2
import io.reactivex.rxjava3.functions.Predicate

class FunctionPredicate(val function: g_2) : Predicate<Any> {
    override fun test(it: Any) = function(it) as Boolean
}
