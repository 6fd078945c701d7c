/*
 * Supplies one piece of device or app information each time invoke runs, with the id byte choosing
 * which. Id 0 gives the usable window size, 1 a screen size from ViewFocusStorageUtils, 2 the app
 * version name, 3 the version code, and any other id the installer package. Both size variants
 * join width and height with Messages.join and the "x" separator. The size and installer variants
 * return "unknown" when no value is found.
 */
package unnamed;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

public final class DeviceInfoSupplier implements Action {
    public final byte id;
    public final AnalyticsTracker provider;

    public DeviceInfoSupplier(AnalyticsTracker provider, byte id) {
        this.id = id;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        // Fallback result for ids 0 and 1 and for the installer branch when nothing is found.
        String str = "unknown";
        switch (this.id) {
            case 0:
                Context context = this.provider.context;
                int sdkInt = Build.VERSION.SDK_INT;
                Point point = null;
                // API 30 and later read WindowMetrics from the application context; older releases
                // fill a Point through Display.getSize.
                if (sdkInt >= 30) {
                    Context applicationContext = context.getApplicationContext();
                    WindowManager windowManager = AppUtils.getWindowManager(applicationContext);
                    WindowMetrics currentWindowMetrics = windowManager != null ? windowManager.getCurrentWindowMetrics() : null;
                    if (currentWindowMetrics != null) {
                        // Removes navigation bar and display cutout insets, visible or not. For
                        // example, a 1080 by 2400 window whose only inset is a 126 pixel bottom
                        // bar gives 1080 by 2274.
                        Insets insetsIgnoringVisibility = currentWindowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout());
                        int horizontalInsets = insetsIgnoringVisibility.right + insetsIgnoringVisibility.left;
                        int verticalInsets = insetsIgnoringVisibility.top + insetsIgnoringVisibility.bottom;
                        Rect bounds = currentWindowMetrics.getBounds();
                        point = new Point(bounds.width() - horizontalInsets, bounds.height() - verticalInsets);
                    }
                } else {
                    WindowManager windowManager2 = AppUtils.getWindowManager(context);
                    if (windowManager2 != null) {
                        Display defaultDisplay = windowManager2.getDefaultDisplay();
                        point = new Point();
                        defaultDisplay.getSize(point);
                    }
                }
                if (point != null) {
                    // Joins x and y with "x" as the separator; a null point keeps "unknown".
                    str = Messages.join(point.x, point.y, "x");
                }
                return str;
            case 1:
                Point size = ViewFocusStorageUtils.getScreenSize(this.provider.context);
                if (size != null) {
                    str = Messages.join(size.x, size.y, "x");
                }
                return str;
            case 2:
                return AppUtils.getVersionName(this.provider.context);
            case 3:
                return AppUtils.getVersionCode(this.provider.context);
            default:
                String packageName = AppUtils.getInstallerPackage(this.provider.context);
                if (packageName == null) {
                    // A null installer package yields "unknown" rather than null.
                    return str;
                }
                return packageName;
        }
    }
}
