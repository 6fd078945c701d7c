/*
 * Single-argument function selected by b that acts on the captured object c. For 0 it forwards
 * layout coordinates to a scrollable node helper, for 1 it drives the consent screen from screen
 * events, and any other b starts a privacy settings load. Each branch casts c and the value to its
 * own types, so c must match the chosen b.
 */
package androidx.compose.foundation.gestures

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.viewModelScope
import animations.ConsentAnimationsHelper
import animations.EndAnimationListener
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.consent2.ui.consent.ConsentScreenEvent
import kotlinx.coroutines.launch
import privacy.PrivacyLoadAction
import app.privacy.ui.PrivacySettingsFragment
import privacy.PrivacyViewModel

public class j2_2(
  @JvmField public val c: Any,
  @JvmField public val b: Int,
) : (Any?) -> Any? {
  public override fun invoke(value: Any?): Any? {
    when (this.b) {
      0 -> return ScrollableNode.c((this.c as ScrollableNode), (value as LayoutCoordinates))
      1 -> {
        val all: ConsentActivity = this.c as ConsentActivity
        val state: ConsentScreenEvent = value as ConsentScreenEvent
        // Close animates the footer out if it is shown, hides the content and then calls
        // closeScreen.
        if (state == ConsentScreenEvent.Close) {
          val animationsHelper: ConsentAnimationsHelper = all.animationsHelper
          val container: View = all.binding.footer.container
          // 0 is View.VISIBLE, so a footer that is already hidden is not animated again.
          if (container.getVisibility() == 0) {
            // A slide-out to the bottom is used when the helper slides from the bottom; otherwise
            // a fade-out is used.
            val animateHide: Animation = AnimationUtils.loadAnimation(animationsHelper.context, if (animationsHelper.slideFromBottom) com.lorrafen.block.puzzle.games.R.anim.eb_consent_slide_out_bottom else com.lorrafen.block.puzzle.games.R.anim.eb_consent_fade_out)
            // The end listener wraps the footer container with mode 1, so that action runs only
            // after the animation ends.
            animateHide.setAnimationListener(EndAnimationListener(androidx.compose.foundation.layout.v0_2(container, 1)))
            container.startAnimation(animateHide)
          }
          val animationsHelper2: ConsentAnimationsHelper = all.animationsHelper
          animationsHelper2.hide(all.binding.content, null)
          all.closeScreen()
        } else {
          // Show and Restore call showContent(false), ShowAlternate calls showContent(true) and
          // Idle does nothing. Any other event throws NoWhenBranchMatchedException.
          if (state is ConsentScreenEvent.Show) {
            all.showContent(false)
          } else {
            if (state != ConsentScreenEvent.Idle) {
              if (state == ConsentScreenEvent.ShowAlternate) {
                all.showContent(true)
              } else {
                if (state == ConsentScreenEvent.Restore) {
                  all.showContent(false)
                } else {
                  throw NoWhenBranchMatchedException()
                }
              }
            }
          }
        }
        return Unit
      }
      else -> {
        val fragment: PrivacySettingsFragment = this.c as PrivacySettingsFragment
        val urlPair: Pair<*, *> = value as Pair<*, *>
        val url: String = urlPair.first as String
        @Suppress("UNCHECKED_CAST")
        val headers: Map<String, String> = urlPair.second as Map<String, String>
        val viewModel: PrivacyViewModel = fragment.viewModel
        // The load job is launched in the view model scope and stored on the view model before the
        // web view starts loading the URL with the given headers.
        viewModel.loadJob = viewModel.viewModelScope.launch(block = PrivacyLoadAction(viewModel, null))
        fragment.binding.webView.loadUrl(url, headers)
        return Unit
      }
    }
  }
}
