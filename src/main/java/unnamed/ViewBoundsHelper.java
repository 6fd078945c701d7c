/*
 * Shared single instance that reports whether a view is currently showing layout bounds, taken
 * straight from View.isShowingLayoutBounds.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ViewBoundsHelper {
    @NotNull
    public static final ViewBoundsHelper INSTANCE;
    static {
        INSTANCE = new ViewBoundsHelper();
    }

    public final boolean isLayoutBoundsShowing(@NotNull View view) {
        return view.isShowingLayoutBounds();
    }
}
