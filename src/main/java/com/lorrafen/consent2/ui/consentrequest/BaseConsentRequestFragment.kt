/*
 * Shared screen for a consent request. The fragment inflates one layout, fills it once from the
 * view model's page in onViewCreated, and sends button, toolbar and link clicks back to the view
 * model. Scroll indicators are recomputed after the content's first layout and on each scroll
 * while the fragment is started. The listener is attached in onStart and removed in onStop, so
 * scroll updates only run between those calls. Subclasses supply the concrete view model.
 */
package com.lorrafen.consent2.ui.consentrequest

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import com.lorrafen.consent2.R
import com.lorrafen.consent2.databinding.EbConsentRequestFragmentBinding
import com.lorrafen.consent2.ui.base.BaseConsentFragment
import com.lorrafen.extensions.viewBinding
import j9.ClickableText
import j9.ClickableTextHelper
import l9.ScreenTracker

internal abstract class BaseConsentRequestFragment :
    BaseConsentFragment<BaseConsentRequestViewModel>() {

    private val binding by viewBinding(EbConsentRequestFragmentBinding::bind)

    abstract override val viewModel: BaseConsentRequestViewModel

    /**
     * Kept in a field so that the same listener object is attached in onStart and detached in
     * onStop.
     */
    private val scrollListener = NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
        updateScrollIndicators()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.eb_consent_request_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, after onViewCreated has already called
        // track.
        ScreenTracker.track(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        binding.scroll.setOnScrollChangeListener(scrollListener)
    }

    override fun onStop() {
        // Stops any nested scroll in progress and detaches the listener before super.onStop. The
        // cast picks NestedScrollView's overload for the null argument, since View has its own
        // setOnScrollChangeListener.
        binding.scroll.stopNestedScroll()
        binding.scroll.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ScreenTracker.track(requireActivity())

        binding.positiveAction.setOnClickListener { viewModel.positiveActionClicked() }
        binding.toolbar.setNavigationOnClickListener { viewModel.onNavigationClick() }

        binding.message.apply {
            // The message state is not saved, because renderView rebuilds the text each time the
            // view is created.
            isSaveEnabled = false
            movementMethod = ClickableTextHelper.Links.instance()
        }

        renderView(viewModel.page)
    }

    private fun renderView(page: ConsentRequestPage) = with(binding) {
        // A null title resource gives an empty string. Visibility depends only on showTitle.
        title.text = page.titleResId?.let { getString(it) }.orEmpty()
        title.visibility = if (!page.showTitle) View.GONE else View.VISIBLE

        positiveAction.text = getString(page.positiveActionResId)
        // When hasToolbar is true, the toolbar shows and the positive button and button bar are
        // hidden. When it is false, the reverse holds.
        positiveAction.visibility = if (page.hasToolbar) View.GONE else View.VISIBLE
        toolbar.visibility = if (page.hasToolbar) View.VISIBLE else View.GONE
        buttonBar.visibility = if (page.hasToolbar) View.GONE else View.VISIBLE

        // Tapping a link span passes its key to viewModel.actionClicked.
        message.text = ClickableText(getText(page.messageResId)) { viewModel.actionClicked(it) }
        messageAction.visibility = if (page.showMessageAction) View.VISIBLE else View.GONE
        messageAction.text = page.messageActionResId?.let { getString(it) }.orEmpty()
        messageAction.setOnClickListener { viewModel.messageActionClicked() }

        // canScrollVertically only gives a useful answer once the content has been measured, so
        // the first check waits for layout.
        scrollContent.doOnLayout {
            updateScrollIndicators()
        }

        // The bias is read from a dimen resource as a float. Popup pages use the popup value and
        // all other pages use the page value.
        popupContent.updateLayoutParams<ConstraintLayout.LayoutParams> {
            verticalBias = popupContent.context.resources.let {
                val id = when (page) {
                    is ConsentRequestPage.Popup -> R.dimen.eb_consent_popup_vertical_bias
                    else -> R.dimen.eb_consent_page_vertical_bias
                }
                TypedValue().apply { it.getValue(id, this, true) }.float
            }
        }
    }

    /**
     * Example: if the content is shorter than the viewport, both checks are false, so both arrows
     * and the extra bottom space are hidden. At the top of long content, only the down arrow and
     * the extra space show.
     */
    private fun updateScrollIndicators() {
        val canScrollUp = binding.scroll.canScrollVertically(-1)
        val canScrollDown = binding.scroll.canScrollVertically(1)
        binding.scrollIndicatorUp.visibility = if (canScrollUp) View.VISIBLE else View.GONE
        binding.scrollIndicatorDown.visibility = if (canScrollDown) View.VISIBLE else View.GONE
        val canScroll = canScrollUp || canScrollDown
        binding.scrollContentBottomExtraSpace.visibility =
            if (canScroll) View.VISIBLE else View.GONE
    }
}
