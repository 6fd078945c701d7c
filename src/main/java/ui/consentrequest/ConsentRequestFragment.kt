/*
 * Hosts the consent-request screen: it inflates the layout, binds it through ConsentRequestBinder,
 * wires click and scroll listeners, and renders each ConsentRequestState from the view model
 * through StateRenderer. Subclasses supply the view model through createViewModel. Scroll
 * indicators are refreshed by ScrollChangeListener only between onStart and onStop, and by
 * StateRenderer after each render.
 */
package ui.consentrequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import bn.viewBinding
import com.lorrafen.block.puzzle.games.R
import ej.ConsentRequestFragmentBinding
import qk.StatusBarHelper
import uj.BaseFragment
import vk.TextLinks

public abstract class ConsentRequestFragment() : BaseFragment<BaseConsentRequestViewModel>() {
    public final val binding: ConsentRequestFragmentBinding by viewBinding<
        ConsentRequestFragmentBinding>(ConsentRequestBinder)

    /**
     * Created once per fragment and registered again at every onStart.
     */
    private final val scrollListener: ScrollChangeListener =
        ScrollChangeListener(this)

    public abstract fun createViewModel(): BaseConsentRequestViewModel

    /**
     * Direction -1 asks whether the content can still move toward the top. The extra bottom space
     * is shown whenever the content overflows in either direction.
     */
    public fun updateScrollIndicators(): Unit {
        val canScrollUp: Boolean = binding.scroll.canScrollVertically(-1)
        val canScrollDown: Boolean = binding.scroll.canScrollVertically(1)
        binding.scrollIndicatorUp.isVisible = canScrollUp
        binding.scrollIndicatorDown.isVisible = canScrollDown
        binding.scrollContentBottomExtraSpace.isVisible = canScrollDown || canScrollUp
    }

    @Override
    public final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.eb_consent_request_fragment, container, false)!!
    }

    @Override
    public final override fun onResume(): Unit {
        super.onResume()
        // The status bar is set up again on every resume, as well as in onViewCreated.
        StatusBarHelper.setup(requireActivity(), null)
        return Unit
    }

    @Override
    public final override fun onStart(): Unit {
        super.onStart()
        binding.scroll.setOnScrollChangeListener(scrollListener)
        return Unit
    }

    @Override
    public final override fun onStop(): Unit {
        // Any running nested scroll is stopped and the listener removed while stopped, which pairs
        // with the registration in onStart.
        binding.scroll.stopNestedScroll()
        binding.scroll.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        super.onStop()
        return Unit
    }

    @Override
    public final override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
        super.onViewCreated(view, savedInstanceState)
        StatusBarHelper.setup(requireActivity(), null)
        binding.positiveAction.setOnClickListener(PositiveActionClickListener(this))
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this))
        val message = binding.message
        // With saving disabled, the message text is not restored from saved view state; it is
        // rebuilt from the observed state instead.
        message.isSaveEnabled = false
        message.movementMethod = TextLinks.instance

        // The observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed
        // and a recreated view registers a fresh one.
        createViewModel().state.observe(
            viewLifecycleOwner,
            FunctionObserver(StateRenderer(this, 0)),
        )
        return Unit
    }
}
