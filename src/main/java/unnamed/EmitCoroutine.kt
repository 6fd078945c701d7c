/*
 * A suspend function object that emits one rewarded `AdLoadEvent` for the controller's unit id,
 * with `variant` choosing the auction source.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Emits a rewarded [AdLoadEvent] for the controller's ad unit; [variant] picks the auction source.
 */
class RewardedEventEmitter(
    val collector: FlowCollector<AdLoadEvent>,
    val controller: RewardedController,
    val variant: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws `ClassCastException` if the tracker's unit is not a `UnitConfig`.
        val unitId = (controller.trackerHolder.unit as UnitConfig).id
        when (variant) {
            // Variants 0 and 1 pass no auction source. Any value other than 0 to 3 falls through
            // to `PREBID`.
            0, 1 ->
                collector.emit(AdLoadEvent(AdFormat.REWARDED, unitId))
            2 ->
                collector.emit(AdLoadEvent(AdFormat.REWARDED, unitId, AuctionSource.MEDIATOR))
            3 ->
                collector.emit(AdLoadEvent(AdFormat.REWARDED, unitId, AuctionSource.POSTBID))
            else ->
                collector.emit(AdLoadEvent(AdFormat.REWARDED, unitId, AuctionSource.PREBID))
        }
    }
}
