/*
 * For kind 0, StateRenderer casts target to ConsentRequestFragment and the value to
 * ConsentRequestState. It sets each view's text and visibility from the state's nullable resource
 * ids, picks the toolbar icon from a theme attribute, and builds the message text. It then
 * refreshes the scroll indicators once layout has settled and sets the popup's vertical bias from
 * a dimen resource. The fragment creates it with kind 0 inside a FunctionObserver.
 */
package ui.consentrequest

import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import com.lorrafen.block.puzzle.games.R
import com.inmobi.media.N2
import com.inmobi.media.Xa
import links.LinkClickCallback
import vk.ValueHolderTwo

// Kind 0 binds a ConsentRequestState to the fragment's views; any other kind forwards to Xa.
public class StateRenderer(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val state = p1 as ConsentRequestState
                val binding = (target as ConsentRequestFragment).binding
                val titleRes = state.titleRes
                val subtitleRes = state.subtitleRes
                val actionRes = state.messageActionRes
                val positiveRes = state.positiveRes
                val negativeRes = state.negativeRes
                // A null resource id gives empty text and a hidden view; for example, titleRes
                // null sets the title to "" and hides it.
                binding.title.text = titleRes?.let { target.getString(it) }.orEmpty()
                binding.title.isVisible = titleRes != null
                binding.subtitle.text = subtitleRes?.let { target.getString(it) }.orEmpty()
                binding.subtitle.isVisible = subtitleRes != null
                binding.positiveAction.text = positiveRes?.let { target.getString(it) }.orEmpty()
                binding.positiveAction.isVisible = positiveRes != null
                binding.negativeAction.isVisible = negativeRes != null
                binding.negativeAction.text = negativeRes?.let { target.getString(it) }.orEmpty()
                // Each render installs a new click listener, replacing the previous one.
                binding.negativeAction.setOnClickListener(NegativeActionClickListener(target))

                binding.toolbar.apply {
                    @DrawableRes val iconRes: Int = if (state.iconAttr != null) {
                        val typedValue = TypedValue()
                        // If the attribute does not resolve, or the theme is null, resourceId
                        // stays 0 and the default back icon is used.
                        context.theme?.resolveAttribute(state.iconAttr, typedValue, true)
                        typedValue.resourceId.takeIf { it > 0 } ?: R.drawable.eb_consent_ic_nav_back
                    } else {
                        R.drawable.eb_consent_ic_nav_back
                    }
                    setNavigationIcon(iconRes)
                    isVisible = state.showNavigation
                }

                // This must follow the button visibility updates above, because the bar is hidden
                // only when both buttons are hidden.
                binding.buttonBar.isVisible = binding.positiveAction.isVisible || binding.negativeAction.isVisible

                // The message is resolved through the ResourceProvider of the view model returned
                // by createViewModel, and it is paired with a LinkClickCallback that carries the
                // fragment and this state.
                binding.message.text = ValueHolderTwo(
                    state.message.resolve(target.createViewModel().resourceProvider),
                    LinkClickCallback(1, target, state),
                )
                binding.messageAction.isVisible = actionRes != null
                binding.messageAction.text = actionRes?.let { target.getString(it) }.orEmpty()
                binding.messageAction.setOnClickListener(MessageActionClickListener(target))

                // Before the first layout, or while a layout is pending, canScrollVertically would
                // use stale sizes, so the indicator update waits for the next layout pass.
                if (!binding.scrollContent.isLaidOut || binding.scrollContent.isLayoutRequested) {
                    binding.scrollContent.doOnNextLayout {
                        target.updateScrollIndicators()
                    }
                } else {
                    target.updateScrollIndicators()
                }

                // Assigning the layout params back requests a layout, so the new bias takes
                // effect. CenteredContent states read the center dimen and all other states read
                // the default dimen, both as floats.
                binding.popupContent.layoutParams =
                    (binding.popupContent.layoutParams as ConstraintLayout.LayoutParams).apply {
                        verticalBias = TypedValue().also {
                            binding.popupContent.context.resources.getValue(
                                if (state is ConsentRequestState.CenteredContent) {
                                    R.dimen.eb_consent_consentRequest_content_verticalBiasCenter
                                } else {
                                    R.dimen.eb_consent_consentRequest_content_verticalBiasDefault
                                },
                                it,
                                true,
                            )
                        }.float
                    }
                return Unit
            }
            else -> return Xa.a(target as Xa, p1 as N2)
        }
    }
}
