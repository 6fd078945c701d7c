/*
 * Dispatches on b among four behaviours: a mouse selection gesture, a Boolean written to a
 * MutableState, a string merge step, and rendering a BrowserViewState into a browser fragment. The
 * rendering branch enables or disables the web view controller and sets progress and footer
 * visibility. It fills the footer for Content states. On reload, it either loads the view model's
 * url in the web view or opens it in an external app.
 */
package androidx.compose.foundation.text.selection

import android.view.View

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.changelist.d_2
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.core.graphics.ColorUtils

import browser.BrowserError
import browser.BrowserFragment
import browser.BrowserViewState

class v0_2(@JvmField val c: Any?, @JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (b) {
            0 -> SelectionGesturesKt.a(
                c as MouseSelectionObserver,
                p1 as PointerInputChange
            )
            1 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.h.a(
                c as MutableState<Boolean>,
                p1 as Boolean
            )
            2 -> {
                var result = c as String
                val x = p1 as String
                // When cz.w_2.G accepts x, the longer string wins and x wins ties: with result
                // "abc", an accepted "de" leaves "abc", while an accepted "xyz" replaces it.
                // Otherwise, result and x are combined by d_2.c.
                if (cz.w_2.G(x)) {
                    if (x.length >= result.length) result = x
                } else {
                    result = d_2.c(result, x)
                }
                result
            }
            else -> {
                val fragment = c as BrowserFragment
                val state = p1 as BrowserViewState
                val webViewController = fragment.webViewController

                // The controller's state follows active on every call, so an inactive state always
                // disables it, even if it is already disabled.
                if (state.active) {
                    webViewController.enable(fragment.getBinding().webView)
                } else {
                    webViewController.disable(fragment.getBinding().webView, null)
                }

                fragment.getBinding().progressView.visibility =
                    View.VISIBLE.takeIf { state.progressVisible } ?: View.GONE
                fragment.getBinding().footer.container.visibility =
                    View.VISIBLE.takeIf { state.footerVisible } ?: View.GONE

                // Footer text, icon and button are updated only for Content states; other states
                // leave them as previously set.
                if (state is BrowserViewState.Content) {
                    fragment.getBinding().footer.messageView.text = state.title()
                    fragment.getBinding().footer.iconView.visibility =
                        View.VISIBLE.takeIf { state.iconVisible() } ?: View.GONE
                    fragment.getBinding().footer.actionButton.apply {
                        // Alpha becomes 255 when the button is enabled and 0 otherwise, so a
                        // disabled button's text turns fully transparent while keeping its RGB.
                        setTextColor(
                            ColorUtils.setAlphaComponent(
                                currentTextColor,
                                255.takeIf { state.buttonEnabled() } ?: 0,
                            )
                        )
                        isEnabled = state.buttonEnabled()
                        // isSelected is always the inverse of isEnabled.
                        isSelected = !state.buttonEnabled()
                    }
                }

                if (state.reload) {
                    // Only a Failed state whose error is not HTTP_ERROR goes to an external app;
                    // every other reloading state, HTTP failures included, reloads in the web
                    // view.
                    val loadInWebView =
                        state !is BrowserViewState.Failed || state.error == BrowserError.HTTP_ERROR

                    if (!loadInWebView) {
                        fragment.openInExternalApp(fragment.getViewModel().url)
                    } else {
                        fragment.getBinding().webView.loadUrl(fragment.getViewModel().url)
                    }
                }
                Unit
            }
        }
    }
}
