package unnamed

import core.common.waterfall.WaterfallAttempt

/** The result of one mediator request: the loaded ad with its price, or why none loaded. */
sealed class LoadResult2 {
    abstract val waterfall: WaterfallInfo?
    abstract val request: FloorRequest?

    fun waterfallInfo(): WaterfallInfo? = waterfall
}

/** [ad] is the loaded SDK ad, [price] its CPM. */
class LoadSuccess(val ad: Any, val price: Double, override val waterfall: WaterfallInfo?, override val request: FloorRequest?) : LoadResult2() {
    override fun toString() = "LoadSuccess(price=$price, request=$request)"
}

class LoadFailure(val reason: FailureReason, override val waterfall: WaterfallInfo?, override val request: FloorRequest?) : LoadResult2() {
    override fun toString() = "LoadFailure(${reason.message}, request=$request)"
}

open class FailureReason(val message: String)

object NoFloorResult : FailureReason("no floor")

object PrebidDisabledResult : FailureReason("prebid disabled")

object PrebidInvalidResult : FailureReason("prebid invalid")

/** What the mediator reported of its own waterfall for one request ([steps]: one per network). */
class WaterfallInfo(val source: AdRequestListener, val adType: String, val adUnitId: String?, val steps: List<WaterfallAttempt>)
