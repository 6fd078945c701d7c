/*
 * Gives the platform's shared LinkMovementMethod, so text links take taps.
 */
package j9

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod

object ClickableTextHelper {
    object Links {
        fun instance(): MovementMethod = LinkMovementMethod.getInstance()
    }
}
