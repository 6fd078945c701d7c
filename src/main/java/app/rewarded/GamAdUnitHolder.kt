package app.rewarded

import androidx.compose.animation.core.n0
import functions.Predicate
import io.bidmachine.NetworkAdUnit
import io.bidmachine.utils.lazy.b_2

// Shared holder: the same target serves as an ad unit for get() and as a predicate lambda for test()
class GamAdUnitHolder(
    private val target: Any
) : Predicate<Any>, b_2<String> {
    /**
     * Works only when target is a NetworkAdUnit; any other target makes this cast throw
     * ClassCastException.
     */
    override fun get() = "unReserveGAMAd (networkAdUnitId - ${(target as NetworkAdUnit).id})"
    /**
     * Works only when target is an n0 whose result is a Boolean, so one holder instance can serve
     * get() or test(), not both.
     */
    override fun test(p0: Any) = (target as n0).invoke(p0) as Boolean
}
