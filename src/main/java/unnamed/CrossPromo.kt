package unnamed

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The cross-promotion that may stand in for an ad: the cross-promo controller's built campaign ad.
 * Its shows and closes go to the engine as ECrossPromoCallbackChanged {state}.
 */
class CrossPromo : ShowingAd, CampaignListener {
    private val controller = (CrossPromoControllerFactory.HOLDER.get() as CrossPromoControllerFactory).controller

    /** A campaign ad is built and none is on screen. */
    fun isReady(): Boolean = controller.stateFlow.value != null && controller.campaignState == null

    fun isAvailable(@Suppress("UNUSED_PARAMETER") placement: String): Boolean = isReady()

    override fun isShowing(): Boolean = controller.campaignState != null

    fun show(activity: Activity): Boolean {
        val ad = controller.stateFlow.value ?: return false
        ad.listener = this
        return ad.show(activity)
    }

    override fun onShow() = broadcast("shown")

    override fun onClose() = broadcast("closed")

    private fun broadcast(state: String) {
        @Suppress("UNCHECKED_CAST")
        AdsScope.scope.launch(block = StateBroadcastAction(state, null, 2) as suspend CoroutineScope.() -> Unit)
    }
}
