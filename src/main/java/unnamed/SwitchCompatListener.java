/*
 * Forwards both the c and d callbacks to SwitchCompat.c on a weakly held switch, so the listener
 * does not keep the view reachable.
 */
package unnamed;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.ref.WeakReference;

public final class SwitchCompatListener extends f73 {
    public final WeakReference viewRef;

    public SwitchCompatListener(SwitchCompat switchCompat) {
        this.viewRef = new WeakReference(switchCompat);
    }

    @Override
    public final void c() {
        // Once the view has been collected, get returns null and the callback does nothing.
        SwitchCompat switchCompat = (SwitchCompat) this.viewRef.get();
        if (switchCompat != null) {
            switchCompat.c();
        }
    }

    @Override
    public final void d() {
        SwitchCompat switchCompat = (SwitchCompat) this.viewRef.get();
        if (switchCompat != null) {
            switchCompat.c();
        }
    }
}
