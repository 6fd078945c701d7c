/*
 * Keeps a view at a fixed target height for the length of an expand or collapse animation, then
 * hands sizing back to wrap-content, using the cancelled flag to decide whether the end callback
 * also finalizes the holder's state.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

class ExpandAnimationListener(
    val view: View,
    val targetHeight: Int,
    val expandState: ExpandState,
    val holder: ExpandableViewHolder,
) :
    Animator.AnimatorListener {
    var cancelled = false
    override fun onAnimationStart(animation: Animator) {
        view.updateLayoutParams { height = targetHeight }
        // Reset at start so a cancel from an earlier run does not suppress this run's end
        // handling.
        cancelled = false
    }

    override fun onAnimationEnd(animation: Animator) {
        view.updateLayoutParams {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Only a completed run hides the content or clears the animator; a cancelled run leaves both.
        if (!cancelled) {
            if (!expandState.isExpanded)
                holder.expandableContent.visibility = View.GONE
            holder.expandAnimator = null
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
