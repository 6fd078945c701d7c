/*
 * Builds the binding for the ad preferences fragment from an already inflated root view by looking
 * up each required child by ID. The buttons panel is checked first and its two buttons are wrapped
 * into a ButtonsPanelBinding. Then the list, progress bar, guideline and toolbar are checked in a
 * fixed order. If a lookup fails, a NullPointerException names the resource ID that was being
 * searched for at that moment. The root and the panel content must both be ConstraintLayouts, or
 * the casts throw ClassCastException.
 */
package adpreferences.purposes

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.lorrafen.block.puzzle.games.R
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar

import databinding.ButtonsPanelBinding
import databinding.EbConsentAdPrefsFragmentBinding

/**
 * Binds the ad preferences fragment layout.
 */
internal object AdPrefsBindingFactory : (View) -> EbConsentAdPrefsFragmentBinding {
    override fun invoke(view: View): EbConsentAdPrefsFragmentBinding {
        // missingId is updated before each lookup under the root, so the error message names the
        // first view that was not found. For example, if the list is found but the progress bar is
        // not, it holds R.id.progressBar when the exception is thrown.
        var missingId = R.id.buttonsPanelContent
        val content = ViewBindings.findChildViewById<View>(view, R.id.buttonsPanelContent)
        if (content != null) {
            // Lookups for the two buttons search inside the panel content, not the root, so they
            // keep their own ID holder.
            var missingPanelId = R.id.acceptAllAndExit
            val acceptAllAndExit = ViewBindings.findChildViewById<View>(content, R.id.acceptAllAndExit)
            if (acceptAllAndExit != null) {
                missingPanelId = R.id.saveAndExit
                val saveAndExit = ViewBindings.findChildViewById<View>(content, R.id.saveAndExit)
                if (saveAndExit != null) {
                    val buttonsPanel = ButtonsPanelBinding(content as ConstraintLayout, acceptAllAndExit, saveAndExit)
                    missingId = R.id.list
                    val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
                    if (list != null) {
                        missingId = R.id.progressBar
                        val progressBar =
                            ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                        if (progressBar != null) {
                            missingId = R.id.progressBarGuideline
                            // The guideline only has to exist; it is not kept in the binding.
                            if (ViewBindings.findChildViewById<Guideline>(view, R.id.progressBarGuideline) != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                                if (toolbar != null) {
                                    return EbConsentAdPrefsFragmentBinding(
                                        view as ConstraintLayout,
                                        buttonsPanel,
                                        list,
                                        progressBar,
                                        toolbar
                                    )
                                }
                            }
                        }
                    }
                    // Reached when the list, progress bar, guideline or toolbar is missing;
                    // missingId holds whichever of these was checked last.
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
            }
            // Reached when either panel button is missing; the ID is resolved through the panel
            // content's resources.
            throw NullPointerException(
                "Missing required view with ID: " + content.resources.getResourceName(missingPanelId)
            )
        }
        // Reached only when the panel content itself is missing, so missingId still holds its
        // initial value.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
