/*
 * Builds a show request from the owning controller's current state plus the values passed in, then
 * hands it with the activity to the context's shower. The untyped scope and the three value slots
 * are cast differently in each branch, so callers must pass the matching types or the casts throw
 * ClassCastException.
 */
package unnamed

import android.app.Activity
import com.lorrafen.ads.controller.interstitial.InterstitialImpl

/**
 * Shows an ad; [kind] selects between the regular ad cycle (0) and the interstitial flow.
 */
class AdShowCoroutine(
    private val scope: Any,
    private val activity: Activity,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val rewarded: Boolean,
    private val kind: Byte
) : suspend CoroutineScope.() -> Any? {

    override suspend fun invoke(receiver: CoroutineScope): Any? {
        return when (kind.toInt()) {
            // In this branch, first holds the ad-unit setup, second an optional loaded controller
            // and third the floor source.
            0 -> {
                val controller = scope as AdCycleController
                val adContext = controller.adContext
                val setup = first as AdUnitSetup
                val adUnit = setup.adUnit
                val requestInfo = setup.requestInfo
                val state = controller.stateHolder.value as AdState
                val placement = controller.placement
                val extras = controller.extras
                // A null controller, or one with no loaded ad, leaves floorPrice null; otherwise
                // the loaded ad's price becomes the floor price.
                val ad = second as BaseAdController?
                val floorPrice = ad?.ad?.let { FloorPrice(it.price) }
                val floor = (third as FloorSource).value()
                val params = ShowParams(adUnit, requestInfo, state, floorPrice, floor, rewarded, extras, placement)
                (adContext.shower as AdShower).show(activity, params)
            }
            else -> {
                // In this branch, first is the ad unit itself, and second is a view model that
                // supplies only the request info. The floor is read from the controller's pricing
                // rather than from third, which here carries the optional interstitial whose ad
                // price sets floorPrice.
                val controller = scope as InterstitialLoadController
                val adContext = controller.adContext
                val adUnit = first as AdUnit
                val requestInfo = (second as AdViewModel).requestInfo
                val state = controller.stateHolder.value as AdState
                val impl = third as InterstitialImpl?
                val floorPrice = impl?.ad?.let { FloorPrice(it.price) }
                val floor = controller.pricing.floor.value()
                val params = InterstitialShowParams(adUnit, requestInfo, state, floorPrice, floor, rewarded)
                (adContext.shower as InterstitialShower).show(activity, params)
            }
        }
    }
}
