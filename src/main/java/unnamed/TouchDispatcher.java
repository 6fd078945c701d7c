/*
 * View.OnTouchListener that forwards each touch to one of four static handlers on the owner's
 * class, chosen by the kind byte: 0 to 2 select specific handlers and any other value the last.
 * The handler's boolean result is returned as whether the event was consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchDispatcher implements View.OnTouchListener {
    public final byte kind;
    public final com.inmobi.media.r6 owner;

    public TouchDispatcher(com.inmobi.media.r6 owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                return com.inmobi.media.r6.c(this.owner, view, motionEvent);
            case 1:
                return com.inmobi.media.r6.d(this.owner, view, motionEvent);
            case 2:
                return com.inmobi.media.r6.b(this.owner, view, motionEvent);
            default:
                return com.inmobi.media.r6.a(this.owner, view, motionEvent);
        }
    }
}
