/*
 * Waits for the next global layout of a view, unregisters itself, then completes the emitter with
 * Empty, so it fires once.
 */
package app.rewarded

import android.view.View
import android.view.ViewTreeObserver
import lang.Empty
import single.SingleCreate

class OneShotLayoutListener(
    private val targetView: View,
    private val callback: SingleCreate.Emitter<Empty>
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        callback.onSuccess(Empty.INSTANCE)
    }

}
