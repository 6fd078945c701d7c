/*
 * A clickable text span that passes its stored url string to a callback when tapped, and draws
 * with no underline, colored from the paint's link color according to the public pressed flag.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan
extends ClickableSpan {
    public boolean pressed;
    public final String url;
    public final ValueTransform onLinkClick;

    public ClickableLinkSpan(String string, ValueTransform onLinkClick) {
        onLinkClick.getClass();
        this.url = string;
        this.onLinkClick = onLinkClick;
    }

    @Override
    public final void onClick(View view) {
        view.getClass();
        this.onLinkClick.invoke(this.url);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.getClass();
        textPaint.setUnderlineText(false);
        if (this.pressed) {
            textPaint.setColor(textPaint.linkColor);
            return;
        }
        // Unpressed spans use the link color after ColorHelper.withAlpha with 0xFF; pressed spans
        // use the link color unchanged.
        textPaint.setColor(ColorHelper.withAlpha(textPaint.linkColor, 0xFF));
    }
}
