/*
 * When the dropdown is dismissed, marks the host as dismissed, records the dismissal time on the
 * uptime clock, which pauses during deep sleep, and then calls updateState(false).
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownHost host;

    public DropdownDismissListener(DropdownHost host) {
        this.host = host;
    }

    @Override
    public final void onDismiss() {
        DropdownHost host = this.host;
        host.dismissed = true;
        host.dismissedAt = SystemClock.uptimeMillis();
        host.updateState(false);
    }
}
