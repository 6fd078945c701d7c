/*
 * Toggles a view's visibility with an entrance or exit animation chosen from the is_tablet
 * resource: a slide from the bottom when it is false, a fade when it is true. Both show and hide
 * return early when the view is already in the wanted state.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import com.lorrafen.block.puzzle.games.R

/**
 * Shows and hides the consent panels: sliding from the bottom on phones, fading on tablets.
 */
class ConsentAnimationsHelper(activity: Activity) {
    val context: Context = activity
    /**
     * Read once at construction; each later show and hide uses this value.
     */
    val slideAnimations: Boolean = !activity.resources.getBoolean(R.bool.is_tablet)

    fun show(view: View) {
        // An already visible view is left alone, so its animation is not restarted.
        if (view.visibility == View.VISIBLE) return
        view.visibility = View.VISIBLE
        view.startAnimation(
            AnimationUtils.loadAnimation(context, if (slideAnimations) R.anim.eb_consent_slide_in_bottom else R.anim.eb_consent_fade_in)
        )
    }

    /** [onHidden] runs once the view is hidden. */
    fun hide(view: View, onHidden: (() -> Unit)?) {
        // A view that is not visible still gets the callback, right away and without animating.
        if (view.visibility != View.VISIBLE) {
            onHidden?.invoke()
            return
        }
        val animation = AnimationUtils.loadAnimation(
            context, if (slideAnimations) R.anim.eb_consent_slide_out_bottom else R.anim.eb_consent_fade_out
        )
        animation.setAnimationListener(SimpleAnimationListener {
            // INVISIBLE rather than GONE keeps the panel's layout space; a later show sees it as
            // not visible and animates it in.
            view.visibility = View.INVISIBLE
            onHidden?.invoke()
        })
        view.startAnimation(animation)
    }
}
