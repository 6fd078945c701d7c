package unnamed;

import android.view.View;

/**
 * Receives a view and its insets and returns the insets to use.
 */
public interface OnApplyInsetsListener {
    /**
     * An implementation may return the given insets unchanged when it needs no adjustment.
     */
    ViewInsets onApplyInsets(View v,
                             ViewInsets insets);
}
