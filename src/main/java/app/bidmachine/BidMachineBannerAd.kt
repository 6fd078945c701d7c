/*
 * Banner ad backed by a loaded BidMachine view. It forwards mediation win and loss to the request,
 * shows the view only when event 1 is accepted, and releases the view once on destroy.
 */
package app.bidmachine

import adload.AdLoadParams
import android.view.View
import banner.container.BaseBannerAd
import bidding.BidType
import impression.AdRequestData
import io.bidmachine.AdRequest
import ui.ViewUtils

class BidMachineBannerAd(
    private val bidType: BidType,
    bannerView: io.bidmachine.banner.e_2,
    adRequestData: AdRequestData,
    adLoadParams: AdLoadParams,
    private val adRequest: AdRequest<*, *, *>,
) : BaseBannerAd(adRequestData, adLoadParams) {

    /**
     * Nullable so destroy can drop the view. After that, getView returns null and show returns
     * false.
     */
    private var bannerView: io.bidmachine.banner.e_2? = bannerView

    init {
        // Replaces the load callback that was set during bidding, so only clicks reach this ad
        // from now on.
        bannerView.setListener(BannerClickListener(this))
    }

    override fun destroy() {
        // Detaches the listener, hides the view and removes it from its parent before destroying
        // it. Repeat calls do nothing because the field is null.
        bannerView?.let {
            it.setListener(null)
            it.visibility = View.GONE
            ViewUtils.removeFromParent(it)
            it.destroy()
        }
        bannerView = null
        super.destroy()
    }

    override fun onWin(): Boolean {
        adRequest.notifyMediationWin()
        return true
    }

    override fun onLoss(): Boolean {
        adRequest.notifyMediationLoss()
        return true
    }

    override fun getBidType() = bidType

    override fun getView() = bannerView

    override fun show(): Boolean = bannerView?.run {
        // The view becomes visible only if onEvent(1) accepts the show.
        if (onEvent(1)) {
            visibility = View.VISIBLE
            true
        } else {
            false
        }
    } ?: false
}
