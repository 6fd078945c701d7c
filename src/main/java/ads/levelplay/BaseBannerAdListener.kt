/*
 * Gives every LevelPlay banner view callback an empty body. Subclasses may override only load
 * success, load failure and click. Display, display failure, leaving the app, expand and collapse
 * are final and always ignored.
 */
package ads.levelplay

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener

internal open class BaseBannerAdListener : LevelPlayBannerAdViewListener {
    override fun onAdLoaded(adInfo: LevelPlayAdInfo) = Unit

    override fun onAdLoadFailed(error: LevelPlayAdError) = Unit

    final override fun onAdDisplayed(adInfo: LevelPlayAdInfo) = Unit

    final override fun onAdDisplayFailed(adInfo: LevelPlayAdInfo, error: LevelPlayAdError) = Unit

    override fun onAdClicked(adInfo: LevelPlayAdInfo) = Unit

    final override fun onAdLeftApplication(adInfo: LevelPlayAdInfo) = Unit

    final override fun onAdExpanded(adInfo: LevelPlayAdInfo) = Unit

    final override fun onAdCollapsed(adInfo: LevelPlayAdInfo) = Unit
}
