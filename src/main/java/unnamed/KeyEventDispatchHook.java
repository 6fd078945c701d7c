/*
 * Single-method callback that passes a KeyEvent on to a super dispatch and returns a boolean
 * result.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventDispatchHook {
    boolean superDispatchKeyEvent(KeyEvent event);
}
