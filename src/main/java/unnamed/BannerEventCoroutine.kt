/*
 * Emits one banner AdEvent into a flow, picking its source type by a byte variant and reading the
 * rest from the controller.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<AdEvent>.runBannerEvent(variant: Byte, controller: AdCycleController) {
    // Variant 0 leaves sourceType out, 1 fixes it to MEDIATOR, 2 takes
    // controller.secondarySourceType and any other byte takes primarySourceType; the ad unit id is
    // read from adUnitState.current at emit time, so each call sees the unit current then.
    when (variant) {
        0.toByte() -> emit(AdEvent(AdFormat.BANNER, controller.adUnitState.current.adUnitId))
        1.toByte() -> emit(
            AdEvent(
                context = AdFormat.BANNER,
                config = controller.adUnitState.current.adUnitId,
                sourceType = AdSourceType.MEDIATOR
            )
        )

        2.toByte() -> {
            val adUnitId = controller.adUnitState.current.adUnitId
            emit(
                AdEvent(
                    context = AdFormat.BANNER,
                    config = adUnitId,
                    sourceType = controller.secondarySourceType
                )
            )
        }

        else -> {
            val adUnitId = controller.adUnitState.current.adUnitId
            emit(
                AdEvent(
                    context = AdFormat.BANNER,
                    config = adUnitId,
                    sourceType = controller.primarySourceType
                )
            )
        }
    }
}
