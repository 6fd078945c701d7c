package j9

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/**
 * The text with each link replaced by a span that hands its address to [onClick].
 */
class ClickableText(text: CharSequence, onClick: (String) -> Unit) : SpannableStringBuilder(text) {
    init {
        for (span in getSpans(0, length, URLSpan::class.java)) {
            val start = getSpanStart(span)
            val end = getSpanEnd(span)
            removeSpan(span)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(span.url)
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
