/*
 * Asks a view which part of a set of system window insets it consumes, leaving the unconsumed rest
 * in the caller's rectangle.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.NonNull;

public abstract class InsetsHelper {
    public static void computeSystemInsets(@NonNull View view, @NonNull Rect inoutInsets, @NonNull Rect interimRect) {
        WindowInsets windowInsets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(inoutInsets)).build();
        // The view writes the insets it consumes locally into interimRect and returns the
        // remainder, which then overwrites inoutInsets.
        windowInsets = view.computeSystemWindowInsets(windowInsets, interimRect);
        Insets systemInsets = windowInsets.getSystemWindowInsets();
        inoutInsets.set(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
    }
}
