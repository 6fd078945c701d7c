/*
 * Turns the inflated consent-request layout root into a ConsentRequestFragmentBinding, and is
 * passed to the fragment's viewBinding delegate. Each required child is looked up in a fixed
 * order, and id is set to the id about to be searched before each lookup. A null result skips the
 * rest of the nested checks and falls through to the error at the end, so id always names the
 * first view that was not found. bottomBarrier must exist, but it is not passed into the binding.
 */
package ui.consentrequest

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.lorrafen.block.puzzle.games.R
import com.google.android.material.appbar.MaterialToolbar
import ej.ConsentRequestFragmentBinding

// Resolves every child view of the layout, failing with the name of the first missing id.
internal object ConsentRequestBinder : (View) -> ConsentRequestFragmentBinding {
    /**
     * Called with the root returned by the fragment's onCreateView, once per view the delegate
     * binds.
     */
    override fun invoke(root: View): ConsentRequestFragmentBinding {
        // id starts at the first lookup, so a missing bottomBarrier is reported under its own
        // name.
        var id = R.id.bottomBarrier
        val view: View = root
        // findChildViewById searches the root's children and their descendants, not the root
        // itself; a view that exists but has another type makes the nullable cast throw
        // ClassCastException instead of yielding null.
        val bottomBarrier = ViewBindings.findChildViewById(view, R.id.bottomBarrier) as Barrier?
        if (bottomBarrier != null) {
            id = R.id.buttonBar
            val buttonBar = ViewBindings.findChildViewById(view, R.id.buttonBar) as LinearLayout?
            if (buttonBar != null) {
                id = R.id.message
                val message = ViewBindings.findChildViewById(view, R.id.message) as TextView?
                if (message != null) {
                    id = R.id.messageAction
                    val messageAction = ViewBindings.findChildViewById(view, R.id.messageAction) as Button?
                    if (messageAction != null) {
                        id = R.id.negativeAction
                        val negativeAction = ViewBindings.findChildViewById(view, R.id.negativeAction) as Button?
                        if (negativeAction != null) {
                            id = R.id.popupContent
                            val popupContent = ViewBindings.findChildViewById(view, R.id.popupContent) as ConstraintLayout?
                            if (popupContent != null) {
                                id = R.id.positiveAction
                                val positiveAction = ViewBindings.findChildViewById(view, R.id.positiveAction) as Button?
                                if (positiveAction != null) {
                                    id = R.id.scroll
                                    val scroll = ViewBindings.findChildViewById(view, R.id.scroll) as NestedScrollView?
                                    if (scroll != null) {
                                        id = R.id.scrollContent
                                        val scrollContent = ViewBindings.findChildViewById(view, R.id.scrollContent) as LinearLayout?
                                        if (scrollContent != null) {
                                            id = R.id.scrollContentBottomExtraSpace
                                            val scrollContentBottomExtraSpace = ViewBindings.findChildViewById(view, R.id.scrollContentBottomExtraSpace) as Space?
                                            if (scrollContentBottomExtraSpace != null) {
                                                id = R.id.scrollIndicatorDown
                                                // No cast here, so the two scroll indicators may be
                                                // any View type.
                                                val scrollIndicatorDown = ViewBindings.findChildViewById<View>(view, R.id.scrollIndicatorDown)
                                                if (scrollIndicatorDown != null) {
                                                    id = R.id.scrollIndicatorUp
                                                    val scrollIndicatorUp = ViewBindings.findChildViewById<View>(view, R.id.scrollIndicatorUp)
                                                    if (scrollIndicatorUp != null) {
                                                        id = R.id.subtitle
                                                        val subtitle = ViewBindings.findChildViewById(view, R.id.subtitle) as TextView?
                                                        if (subtitle != null) {
                                                            id = R.id.title
                                                            val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                                                            if (title != null) {
                                                                id = R.id.toolbar
                                                                val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as MaterialToolbar?
                                                                if (toolbar != null) {
                                                                    // The root itself must be a ConstraintLayout, or
                                                                    // this cast throws; the arguments follow the
                                                                    // constructor order of
                                                                    // ConsentRequestFragmentBinding.
                                                                    return ConsentRequestFragmentBinding(
                                                                        view as ConstraintLayout,
                                                                        buttonBar,
                                                                        message,
                                                                        messageAction,
                                                                        negativeAction,
                                                                        popupContent,
                                                                        positiveAction,
                                                                        scroll,
                                                                        scrollContent,
                                                                        scrollContentBottomExtraSpace,
                                                                        scrollIndicatorDown,
                                                                        scrollIndicatorUp,
                                                                        subtitle,
                                                                        title,
                                                                        toolbar,
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. For example, if message is absent, id holds
        // R.id.message and getResourceName gives the package:id/message form of the name.
        val missingId = root.resources.getResourceName(id)
        // A missing view is reported as a NullPointerException, so callers see a crash at bind
        // time rather than a null binding field later.
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

}
