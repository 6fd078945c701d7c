/*
 * Maps one argument by mode: mode 0 passes a View to a, and any other mode returns the unwrapped
 * ViewHandle.
 */
package androidx.compose.foundation.text.input.internal

import android.view.View
import xe.ViewHandle

class ViewMapper(val mode: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (mode) {
            0 -> a(p0 as View)
            else -> (p0 as ViewHandle).unwrap()
        }
    }
}
