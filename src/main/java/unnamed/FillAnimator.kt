/*
 * Inserts a clickable fill view into a banner container, sized as a percentage of an anchor view's
 * width. run suspends until the anchor's next global layout to get its width, turns
 * widthProvider's value into pixels, then posts FillStep and Action(17) to the banner view, which
 * run in that order.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.math.roundToInt

internal class FillAnimator(
    private val owner: BannerContainer,
    private val anchor: View,
    private val widthProvider: () -> Float,
    private val fillProvider: () -> Float,
) {
    suspend fun run() {
        val bv = owner.bannerView
        // Captured before waiting for layout and passed to FillStep as the starting width.
        val oldW = bv.width
        // Waits for the next layout pass of the anchor and yields its width
        val w =
            suspendCancellableCoroutine<Int> { cont ->
                val l =
                    GlobalLayoutCallback(anchor, cont)
                anchor.viewTreeObserver.addOnGlobalLayoutListener(l)
                // Removes the listener if the coroutine is cancelled before layout, so the
                // observer drops the dead continuation.
                cont.invokeOnCancellation { anchor.viewTreeObserver.removeOnGlobalLayoutListener(l) }
            }
        // Example: an anchor width of 1080 gives 10.8 pixels per percent, so a provider value of
        // 50 yields 540 pixels.
        val p = w / 100f
        val targetW = (widthProvider() * p).roundToInt()
        val fillView =
            View(owner.getContext()).apply {
                layoutParams = FrameLayout.LayoutParams(targetW, ViewGroup.LayoutParams.MATCH_PARENT)
                isClickable = true
                isFocusable = true
            }
        bv.post(FillStep(fillView, fillProvider, oldW, w, targetW, anchor, owner))
        bv.post(Action(owner, 17))
    }
}
