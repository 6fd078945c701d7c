/*
 * Requests one native ad from Google Mobile Ads and suspends until a callback resumes the
 * coroutine. load() first returns provider.error for a missing ad unit or an unregistered
 * container. Otherwise it builds an AdLoader whose NativeAdCallback and AdMobAdListener both
 * receive the same continuation and the same resumed guard. Cancellation installs a
 * DestroyOnCancel with that guard and listener, and only then is the request sent.
 */
package unnamed

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import java.util.logging.Level
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * AdMob native banner loader — requests a native banner ad via [AdLoader] and reports load events
 * through [AdMobAdListener].
 */
internal class AdMobNativeBannerLoader(
    private val adUnitConfig: Pair2?,
    private val provider: BannerLoader,
    private val settings: AdSettings,
    private val startTime: Long,
) {

    suspend fun load(): Any {
        // A null config returns MISSING_AD_UNIT with an empty slot before anything is logged or
        // requested.
        val unit = adUnitConfig ?: return provider.error(
            adUnitSlot = "",
            errorCode = ShowErrorCode.MISSING_AD_UNIT,
            null,
        )

        // The pair's first element supplies the price floor and its second the ad unit id; both
        // reach NativeAdCallback.
        val floorPrice = unit.first.price
        val adUnit = unit.second

        val logger = provider.logger
        if (logger.enabled) {
            logger.delegate.log(
                Level.CONFIG,
                "[AdMobNativeBanner] process request with priceFloor $floorPrice & adUnit: $adUnit",
            )
        }

        val unitContainer = provider.container
        val position = unitContainer?.position
        // The container and its position are both required; if either is null, load returns
        // NOT_REGISTERED with an empty slot.
        if (unitContainer == null || position == null) {
            return provider.error(adUnitSlot = "",
                errorCode = ShowErrorCode.NOT_REGISTERED,
                null,
            )
        }
        val context = unitContainer.context

        return suspendCancellableCoroutine { continuation ->
            val resumed = continuation.resumeGuard(
                onController = true,
            )

            val displayListener = AdMobAdListener(
                provider = provider,
                resumed = resumed,
                adUnit = adUnit,
                continuation = continuation,
            )

            val adLoader = AdLoader.Builder(context, adUnit)
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                        .setRequestMultipleImages(false)
                        .build()
                )
                .forNativeAd(
                    NativeAdCallback(
                        continuation = continuation,
                        provider = provider,
                        settings = settings,
                        adUnit = adUnit,
                        priceFloor = floorPrice,
                        startTime = startTime,
                        position = position,
                        resumed = resumed,
                        container = unitContainer,
                        adListener = displayListener,
                    )
                ).withAdListener(displayListener)
                .build()

            // The cancellation handler is registered before loadAd, so a cancellation during the
            // request still reaches DestroyOnCancel.
            continuation.invokeOnCancellation(
                DestroyOnCancel(
                    provider = provider,
                    resumed = resumed,
                    listener = displayListener,
                    destroyMode = 1,
                )
            )

            // The block returns without resuming; the result arrives only when one of the
            // callbacks holding the continuation resumes it.
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }
}
