/*
 * Wraps a loaded LevelPlay banner view as a BaseBannerAd. show makes the view visible only when
 * changeState(1) succeeds. destroy hides the view, drops its listener and reference, then runs
 * onDestroy, which frees the manager's slot, before the base cleanup. After destroy, show returns
 * false and adView returns null. isAvailable always reports true.
 */
package ads.levelplay

import android.view.View
import banner.container.BaseBannerAd
import banner.params.AdLoadParams
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import ironsource.ImpressionData

private typealias BannerReleaseCallback = () -> Unit

internal class LevelPlayBannerAd(
    bannerView: LevelPlayBannerAdView,
    adRequest: ImpressionData,
    adLoadParams: AdLoadParams,
    private val onDestroy: BannerReleaseCallback
) : BaseBannerAd(adRequest, adLoadParams) {

    private val available = true

    /**
     * Installing the click listener replaces the load listener that delivered this ad.
     */
    private var bannerView: LevelPlayBannerAdView? = bannerView.apply {
        setBannerListener(BannerClickListener(this@LevelPlayBannerAd))
    }

    override fun isAvailable() = available

    override fun show(): Boolean {
        return bannerView?.let {
            if (changeState(1)) {
                it.alpha = 1f
                it.translationZ = 0f
                it.visibility = View.VISIBLE
                true
            } else {
                false
            }
        } ?: false
    }

    override fun adView(): View? = bannerView

    override fun destroy() {
        bannerView?.apply {
            setBannerListener(null)
            alpha = 0f
            translationZ = -1f
        }
        bannerView = null
        onDestroy()
        super.destroy()
    }
}
