/*
 * Takes a newly created banner view, stores it in the manager's bannerViews under its slot index
 * (replacing any view already there), and attaches it to the container so load can later pick it.
 */
package ads.levelplay

import banner.container.BannerContainer
import com.unity3d.mediation.banner.LevelPlayBannerAdView

internal class BannerViewAttachCallback(
    private val manager: LevelPlayBannerMediatorManager,
    private val index: Int,
    private val callback: BannerContainer
) : Function1<Any, Unit> {

    override fun invoke(result: Any) {
        val bannerView = (result as LevelPlayBannerAdView).also {
            manager.bannerViews.put(index, it)
        }
        callback.attach(bannerView)
    }
}
