/*
 * Wraps platform view helpers. getRootWindowInsetsCompat returns null while the view has no root
 * insets; otherwise it builds a compat wrapper whose impl receives the wrapper itself and the root
 * view's bounds. setScrollIndicators passes its arguments straight to the view.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsUtils {
    public static WindowInsetsCompat getRootWindowInsetsCompat(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }
        WindowInsetsCompat insetsCompat = WindowInsetsCompat.createForView(null, rootWindowInsets);
        WindowInsetsImpl impl = insetsCompat.impl;
        impl.setRootWindowInsets(insetsCompat);
        impl.copyRootViewBounds(view.getRootView());
        return insetsCompat;
    }

    public static void setScrollIndicators(View view, int indicators, int mask) {
        view.setScrollIndicators(indicators, mask);
    }
}
