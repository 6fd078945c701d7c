package links

import android.text.method.LinkMovementMethod

/** The movement method that lets the links of a text view take taps. */
object LinkHelper {
    val instance: LinkMovementMethod get() = LinkMovementMethod.getInstance() as LinkMovementMethod
}
