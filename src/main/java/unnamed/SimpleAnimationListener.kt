/*
 * Adapts an animation listener to a single end callback and ignores the start and repeat events.
 */
package unnamed

import android.view.animation.Animation

/** Runs [onEnd] when the animation ends. */
class SimpleAnimationListener(private val onEnd: () -> Unit) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) = onEnd()

    override fun onAnimationRepeat(animation: Animation) = Unit
}
