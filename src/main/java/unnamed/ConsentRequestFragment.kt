/*
 * Abstract consent-request screen. It inflates a fixed layout, reaches its views through a
 * delegated view binding, and leaves the view model to subclasses. While the fragment is started,
 * a scroll listener keeps the up/down indicators and their divider in step with the scroll view.
 * `onStop` resets the scroll and detaches that listener. Click handlers and a state observer tied
 * to the view lifecycle are wired in `onViewCreated`.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.lorrafen.block.puzzle.games.R

abstract class ConsentRequestFragment : BaseConsentFragment<ConsentRequestViewModel>() {
    /**
     * Hands the subclass's view model to the base class, so both paths return the same instance.
     */
    override fun getViewModel2(): BaseConsentViewModel {
        return getViewModel()
    }

    abstract fun getViewModel(): ConsentRequestViewModel

    /**
     * The binding is resolved through this delegate, keyed by the single property reference in
     * `delegatedProperties`.
     */
    @JvmField
    val bindingDelegate: BindingHolder = ViewBindingDelegates.viewBinding(this, RequestBindingBinder.INSTANCE)

    @JvmField
    val scrollListener =
        ScrollChangeListener { _, _, _, _, _ ->
            updateScrollIndicators()
        }

    fun getBinding(): EbConsentRequestFragmentBinding {
        val property = delegatedProperties[0]
        return bindingDelegate.obtain(this, property) as EbConsentRequestFragmentBinding
    }

    /**
     * `canScrollVertically(-1)` is true when content lies above, and (1) when content lies below.
     * The divider shows if either indicator shows; content that fits fully hides all three.
     */
    fun updateScrollIndicators() {
        val x = getBinding()

        val canScrollUp = x.scrollView.canScrollVertically(-1)
        val canScrollDown = x.scrollView.canScrollVertically(1)

        x.scrollUpIndicator.setVisibility(if (canScrollUp) View.VISIBLE else View.GONE)
        x.scrollDownIndicator.setVisibility(if (canScrollDown) View.VISIBLE else View.GONE)
        x.scrollIndicatorDivider.setVisibility(if (canScrollUp or canScrollDown) View.VISIBLE else View.GONE)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.eb_consent_request_fragment, container, false)
    }

    final override fun onResume() {
        super.onResume()
        val activity: FragmentActivity = requireActivity()
        SystemUiUtils.showSystemUI(activity, null)
    }

    /**
     * The listener is attached only between `onStart` and `onStop`, so no scroll callbacks arrive
     * while the fragment is stopped.
     */
    final override fun onStart() {
        super.onStart()
        getBinding().scrollView.setOnScrollChangeListener(scrollListener)
    }

    final override fun onStop() {
        // Scrolls back to the top and detaches the listener before calling `super`, so a restart
        // begins at offset 0.
        getBinding().scrollView.scrollToOffset(0)
        getBinding().scrollView.setOnScrollChangeListener(null as ScrollChangeListener?)
        super.onStop()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity: FragmentActivity = requireActivity()
        SystemUiUtils.showSystemUI(activity, null)

        // One listener class serves both controls; the byte argument tells the two clicks apart.
        getBinding().actionButton.setOnClickListener(ConsentClickListener(this, 0.toByte()))

        getBinding().toolbar.setNavigationOnClickListener(ConsentClickListener(this, 1.toByte()))

        getBinding().descriptionText.apply {
            // Turning off saving stops the text view from restoring its own state. `LinkMovement`
            // makes links in the description clickable.
            isSaveEnabled = false
            TextLinks.instance
            movementMethod = LinkMovement.getInstance()
        }

        // Bound to `viewLifecycleOwner`, so observation stops when the view is destroyed, even if
        // the fragment stays alive.
        getViewModel().state.observe(
            viewLifecycleOwner,
            ObserverBridge(FragmentCallback(this, 21.toByte()), 0.toByte())
        )
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<PropertyRef> = arrayOf<PropertyRef>(
            PropertyRefImpl(
                "binding", 0,
                "getBinding()Lcom/lorrafen/consent2/databinding/EbConsentRequestFragmentBinding;",
                ConsentRequestFragment::class.java
            )
        )
    }
}
