/*
 * Feeds one of three ad streams into the given collector, chosen by a case index: 0 for the
 * settings preference store, 1 for the interstitial show flow, any other value for the rewarded
 * show flow. Each branch checks the ads init state through AdsManager.checkAdsState, and when that
 * check fails it emits one fixed idle or disabled value instead of collecting.
 */
package unnamed

internal object AdsStateCollector {
    suspend fun collectInitState(caseIndex: Byte, component: AdsManager, collector: FlowCollector<Any?>) {
        when(caseIndex){
            0.toByte() -> {
                // Only case 0 suspends until initialization completes before checking the state;
                // the other cases check it at once.
                component.initialization.await()
                if(AdsManager.checkAdsState(component.getAdsInitState2())){
                    val comp = component.adsManagerComponent
                    val flow = comp.settingsHolder.preferenceStore
                    collectPreferences(collector, flow)
                } else collector.emit(InitState(
                    interstitial = DisabledState,
                    rewarded = DisabledState,
                    banner = DisabledState
                ))
            }
            1.toByte() -> {
                if(AdsManager.checkAdsState(component.getAdsInitState2())){
                    val comp = component.adsManagerComponent
                    val flow = comp.interstitialController.showTracker.showFlow
                    // A collector that already failed rethrows its failure instead of collecting
                    if (collector is ThrowingCollector) throw collector.e
                    flow.collect(collector)
                } else collector.emit(PlayState.IDLE)
            }
            else -> {
                // Reached for every index other than 0 and 1, negative bytes included.
                if(AdsManager.checkAdsState(component.getAdsInitState2())){
                    val comp = component.adsManagerComponent
                    val flow = comp.rewardedController.showTracker.showFlow
                    // A collector that already failed rethrows its failure instead of collecting
                    if (collector is ThrowingCollector) throw collector.e
                    flow.collect(collector)
                } else collector.emit(StatusKind.IDLE)
            }
        }
    }
}
