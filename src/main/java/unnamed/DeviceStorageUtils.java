/*
 * Static helper that reports whether the given context uses device-protected storage by asking the
 * context itself.
 */
package unnamed;

import android.content.Context;

public abstract class DeviceStorageUtils {

    public static boolean isDeviceProtected(Context context) {
        return context.isDeviceProtectedStorage();
    }

}
