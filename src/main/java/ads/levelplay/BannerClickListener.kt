/*
 * Passes each banner click to the owning ad as a state change with code 2.
 */
package ads.levelplay

import com.unity3d.mediation.LevelPlayAdInfo

internal class BannerClickListener(private val owner: LevelPlayBannerAd) : BaseBannerAdListener() {
    override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        owner.changeState(2)
    }
}
