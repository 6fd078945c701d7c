/*
 * Contract for a banner host: it reports its pixel height, adjusts heights, and adds, shows, hides
 * and destroys a banner.
 */
package banner.container

import androidx.annotation.Px

internal interface BannerContainer {
    @get:Px
    val bannerHeight: Int

    @Px
    fun adjustPx(@Px height: Int): Int

    fun addBanner(name: String, config: AdUnitConfig, @Px height: Int)
    fun showBanner()
    fun hideBanner()
    fun destroy()
}
