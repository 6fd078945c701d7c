/*
 * A LinkMovementMethod that runs the normal touch handling and then records which
 * ClickableLinkSpan objects count as pressed. A lazily supplied shared instance is exposed through
 * INSTANCE.
 */
package unnamed;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public final class SelectionLinkMovementMethod extends LinkMovementMethod {
    public static final LazyHolder INSTANCE;

    static {
        ModeSupplier supplier = new ModeSupplier((byte) 23);
        INSTANCE = new LazyHolder(supplier);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        widget.getClass();
        buffer.getClass();
        event.getClass();
        // The superclass runs first because its handling can move the selection that the steps
        // below read.
        boolean result = super.onTouchEvent(widget, buffer, event);
        Object[] allSpans = buffer.getSpans(0, buffer.length(), ClickableLinkSpan.class);
        allSpans.getClass();

        // Every link span is reset to unpressed first, so a link pressed by an earlier touch does
        // not stay pressed once the selection leaves it.
        for(Object span : allSpans) {
            ClickableLinkSpan linkSpan = (ClickableLinkSpan)span;
            linkSpan.getClass();
            linkSpan.pressed = false;
        }

        // Only spans inside the current selection are marked as pressed.
        Object[] selectedSpans = buffer.getSpans(Selection.getSelectionStart(buffer), Selection.getSelectionEnd(buffer), ClickableLinkSpan.class);
        selectedSpans.getClass();

        for(Object span : selectedSpans) {
            ClickableLinkSpan linkSpan = (ClickableLinkSpan)span;
            linkSpan.getClass();
            linkSpan.pressed = true;
        }

        // The superclass result is returned unchanged; the pressed flags never decide whether the
        // event was consumed.
        return result;
    }
}
