/*
 * Runnable that delivers one stored byte to a target, with kind choosing the target type: kind 0
 * passes it to Am.a, kind 1 to StateHandler.applyState, and any other kind treats the target as a
 * SideSheetBehavior and calls its h with the view from p and the value.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.inmobi.media.Am;

public final class TaskRunnable implements Runnable {
    // Selects what the target is and how the value is delivered to it.
    public final byte kind;
    public final Object target;
    public final byte value;

    public TaskRunnable(final Am target, final byte value) {
        this.kind = 0;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        final byte value = this.value;
        final Object target = this.target;
        switch (this.kind) {
            case 0: {
                Am.a((Am)target, value);
                return;
            }
            case 1: {
                ((StateHandler)target).applyState(value);
                return;
            }
            default: {
                final SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)target;
                final View view = (View)sideSheetBehavior.p.get();
                // If p.get() returns null, the run does nothing.
                if (view != null) {
                    sideSheetBehavior.h(view, value, false);
                }
                return;
            }
        }
    }

    public TaskRunnable(final Object target, final int value, final byte kind) {
        this.kind = kind;
        this.target = target;
        // Narrows to byte, so values outside -128..127 wrap, e.g. 200 is stored as -56.
        this.value = (byte)value;
    }
}
