/*
 * Draws a clickable zone over part of a banner. It first clears any previous overlay, then waits
 * for the banner view's next global layout to learn its width. From that width it sizes a new view
 * to the zone percentage. That work runs as the host's job on the host's scope, so a later
 * removeOverlay cancels it. Placement and zone are read through providers at each use, so their
 * current values are used rather than values captured at construction.
 */
package banner.container

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import bannerconfig.BannerPlacement
import ccprotect.ccProtectLogger
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class DrawZonedBannerOverlay(
    private val banner: BannerContainerImpl,
    private val bannerView: View,
    private val placementProvider: () -> BannerPlacement,
    private val zoneProvider: () -> Number
) {

    suspend operator fun invoke() {
        // Must run first: it cancels the previous job before banner.job is replaced below.
        banner.removeOverlay()

        ccProtectLogger.logD {
            "[CC_PROTECT] drawZonedBannerOverlay: config [place = ${placementProvider().name}, zone = ${zoneProvider()}]"
        }

        banner.job = banner.scope.launch {
            // Read before waiting, so this is the overlay width at launch rather than after the
            // banner's layout.
            val overlayWidth = banner.overlayLayout.width

            val bannerWidth = withContext(Dispatchers.Main) {
                async {
                    awaitLayout(bannerView)
                }.await()
            }

            // The zone is a percentage of banner width: zone 30 with a 1080 px banner gives 30 ×
            // 10.8 = 324 px, rounded to the nearest pixel.
            val overlayViewWidth = (zoneProvider().toFloat() * (bannerWidth / 100f)).roundToInt()
            val overlayView = View(banner.context)
            overlayView.layoutParams = FrameLayout.LayoutParams(overlayViewWidth, MATCH_PARENT)
            overlayView.isClickable = true
            overlayView.isFocusable = true

            banner.overlayLayout.post(
                ZonedOverlayRunnable(
                    overlayView,
                    placementProvider,
                    overlayWidth,
                    bannerWidth,
                    overlayViewWidth,
                    bannerView,
                    banner
                )
            )

            // Posted after the zoned runnable, so in queue order the overlay is brought to front
            // after that runnable runs.
            banner.overlayLayout.post { banner.overlayLayout.bringToFront() }
        }
    }

    // Suspends until the next global layout of the view and resumes with the reported value.
    private suspend fun awaitLayout(view: View): Int {
        return suspendCancellableCoroutine { cont ->
            val listener = OnGlobalLayoutCallback(view, cont)
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            // Removing the listener on cancellation leaves nothing registered on the view tree
            // when the job is cancelled before layout.
            cont.invokeOnCancellation(
                RemoveLayoutListener(
                    view,
                    listener
                )
            )
        }
    }
}
