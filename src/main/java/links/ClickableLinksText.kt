package links

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/** [text] with each link turned into a tap that hands its address to [onClick]. */
class ClickableLinksText(text: Spanned, onClick: (String) -> Unit) : SpannableString(text) {
    init {
        getSpans(0, length, URLSpan::class.java).forEach { link ->
            val start = getSpanStart(link)
            val end = getSpanEnd(link)
            removeSpan(link)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(link.url)
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
