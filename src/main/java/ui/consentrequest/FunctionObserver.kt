/*
 * Adapts a StateRenderer to LiveData's Observer by passing each value to it unchanged. Equality
 * and hash code follow the wrapped function, so two observers around equal renderers count as the
 * same observer.
 */
package ui.consentrequest

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

public class FunctionObserver(
    private val function: StateRenderer,
) : Observer<Any?>,
    FunctionAdapter {
    @Override
    public override fun onChanged(value: Any?): Unit {
        function.invoke(value)
    }

    @Override
    public override fun equals(other: Any?): Boolean {
        // Only another Observer that is also a FunctionAdapter can be equal; the two are compared
        // by their delegates.
        if (other is Observer<*> && other is FunctionAdapter) {
            return function.equals(other.functionDelegate)
        }
        return false
    }

    @Override
    public override fun hashCode(): Int {
        return function.hashCode()
    }

    @Override
    public override fun getFunctionDelegate(): Function<*> {
        return function as Function<*>
    }
}
