package consent.lat

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/** Adapts a Kotlin predicate to Rx's [Function] and [Predicate]. */
internal class PredicateAdapter<T : Any>(private val function: (T) -> Boolean) : Function<T, Boolean>, Predicate<T> {
    /**
     * Both interfaces delegate to one function, so an instance serves as mapper or filter.
     */
    override fun apply(value: T) = function(value)
    override fun test(value: T) = function(value)
}
