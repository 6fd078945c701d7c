/*
 * Runs once the container reports a sized anchor view: it picks a LevelPlay ad size, builds a
 * banner view for the configured banner ad unit, and hands that view to the attach callback.
 * Tablets get an adaptive size 728 dp wide, or a fixed 728x90 if none is returned. Other devices
 * get an adaptive size from the size controller when adaptive is enabled for the mediator.
 * Otherwise they get the standard BANNER size.
 */
package ads.levelplay

import android.app.Activity
import android.content.res.Resources
import android.view.View
import com.lorrafen.ads.AdProvider
import com.unity3d.mediation.LevelPlayAdSize
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import device.DeviceInfo
import java.util.logging.Level
import logging.NetworkLog

internal class BannerCreationCallback(
    private val manager: LevelPlayBannerMediatorManager,
    private val attachCallback: BannerViewAttachCallback,
    private val activity: Activity
) : Function1<Any, Unit> {

    override fun invoke(result: Any) {
        // The container must pass a View here; any other type throws ClassCastException.
        val anchor = result as View
        val bannerAdSize = manager.sizeController.let {
            when {
                DeviceInfo.isTablet(anchor.context) -> {
                    LevelPlayAdSize.createAdaptiveAdSize(anchor.context, 728)
                        ?: LevelPlayAdSize.createCustomSize(728, 90)
                }
                // The controller's width is treated as pixels and divided by the system density to
                // get dp, e.g. 1080 / 2.75 = 392.7, truncated to 392.
                it.isAdaptiveEnabled(AdProvider.MEDIATOR) -> {
                    val bannerSize = it.adaptiveSize()
                    // Any error while building the adaptive size falls back to BANNER, as a null
                    // result does.
                    try {
                        LevelPlayAdSize.createAdaptiveAdSize(
                            anchor.context,
                            (bannerSize.width / Resources.getSystem().displayMetrics.density).toInt()
                        ) ?: LevelPlayAdSize.BANNER
                    } catch (e: Throwable) {
                        LevelPlayAdSize.BANNER
                    }
                }
                else -> LevelPlayAdSize.BANNER
            }
        }
        val log = NetworkLog.log
        if (log.enabled) {
            log.logger.log(Level.FINE, "[LevelPlayBannerMediatorManager] LP banner size $bannerAdSize")
        }

        val config = LevelPlayBannerAdView.Config.Builder().setAdSize(bannerAdSize).build()
        val adUnitId = manager.sdk.config().bannerConfig().adUnitId
        val banner: LevelPlayBannerAdView = LevelPlayBannerAdView(activity, adUnitId, config)
        attachCallback.invoke(banner)
    }
}
