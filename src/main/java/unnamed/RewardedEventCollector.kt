/*
 * Emits rewarded-ad events into the owner collector: a show event with controller data, a load
 * event carrying the current state's payload, and the raw current state.
 */
package unnamed

import com.lorrafen.ads.controller.rewarded.RewardedImpl
import kotlinx.coroutines.flow.FlowCollector

class RewardedEventCollector(
    private val owner: FlowCollector<Any?>,
    private val rewardedImpl: RewardedImpl
) {
    suspend fun emitShow() {
        owner.emit(
            RewardedShowEvent(
                AdType.REWARDED,
                ControllerData.of(rewardedImpl)
            )
        )
    }
    suspend fun emitLoad() {
        owner.emit(RewardedLoadEvent(AdType.REWARDED, rewardedImpl.getState().getPayload()))
    }
    suspend fun emitState() {
        owner.emit(rewardedImpl.getState())
    }
    /**
     * Emits the same value as emitState, reading the current state again.
     */
    suspend fun emitStateAgain() {
        owner.emit(rewardedImpl.getState())
    }
}
