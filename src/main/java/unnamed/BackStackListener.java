/*
 * Callback for back-stack changes: only onBackStackChanged must be implemented, while the start,
 * progress, commit and cancel hooks default to doing nothing.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface BackStackListener {
    default void onBackStackChangeCancelled() {
    }

    default void onBackStackChangeCommitted(final Fragment fragment, final boolean b) {
    }

    default void onBackStackChangeProgressed(final BackProgressEvent event) {
    }

    default void onBackStackChangeStarted(final Fragment fragment, final boolean b) {
    }

    void onBackStackChanged();
}
