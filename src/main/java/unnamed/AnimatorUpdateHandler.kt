/*
 * Applies each animation frame's value to a layout or a drawable, with the mode byte choosing the
 * effect. Mode 0 writes an integer as one view's layout height and asks the other view to
 * relayout. Mode 1 drives a spinner's progress from a float and redraws it. Any other mode writes
 * an integer top margin and relayouts a view.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class AnimatorUpdateHandler(val target: Any?, val view: Any?, val mode: Byte) : ValueAnimator.AnimatorUpdateListener {
    /**
     * The arguments swap places: the first becomes the view whose height changes and the second
     * becomes the target that is asked to relayout.
     */
    constructor(view: View, target: View) : this(target, view, 0)

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {

        when (mode.toInt()) {
            0 -> {
                val animatedValue : Int = valueAnimator.animatedValue as Int
                val v = view as View
                val layoutParams = v.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = animatedValue
                // The changed params are set back on the view so the new height is applied.
                v.setLayoutParams(layoutParams)
                (target as View).requestLayout()
            }
            1 -> {
                val animatedValue = valueAnimator.animatedValue as Float
                val ko = target as SpinnerState
                val jo = view as IndicatorModel
                SpinnerState.updateForProgress(animatedValue, jo)
                ko.applyProgress(animatedValue, jo, false)
                ko.invalidateSelf()
            }
            else -> {
                (target as ViewGroup.MarginLayoutParams).topMargin = valueAnimator.animatedValue as Int
                (view as View).requestLayout()
            }
        }
    }
}
