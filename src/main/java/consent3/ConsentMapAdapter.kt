/*
 * Adapts a plain function into an RxJava Function, casting the result to Pair for variant 0 and to
 * AgreementStatus otherwise, so a wrong result type fails inside apply.
 */
package consent3

import consentstatus.AgreementStatus
import io.reactivex.rxjava3.functions.Function

class ConsentMapAdapter(val function: (Any?) -> Any?, val variant: Int) : Function<Any, Any?> {
    override fun apply(value: Any): Any? = when (variant) {
        0 -> function(value) as Pair<*, *>
        else -> function(value) as AgreementStatus
    }
}
