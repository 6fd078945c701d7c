/*
 * Supplies child views by index and reports whether it is ready.
 */
package unnamed;

import android.view.View;

public abstract class ChildViewSource {
    public abstract View getChildView(int index);
    public abstract boolean isReady();
}
