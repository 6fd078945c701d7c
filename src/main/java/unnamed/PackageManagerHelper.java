/*
 * Enables or disables one app component through PackageManager and logs the outcome; any exception
 * is caught and logged at debug level rather than propagated.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

public abstract class PackageManagerHelper {

    public static final String TAG = Logger.tagWithPrefix("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class componentClass, boolean enabled) {
        String s = "disabled";
        String tag = TAG;
        try {
            context.getPackageManager()
                    .setComponentEnabledSetting(new ComponentName(context, componentClass.getName()), enabled ? 1 : 2, 1);
            // Success is logged only after the call returns; a throwing call goes straight to the
            // catch.
            Logger.get().debug(tag, (new StringBuilder()).append(componentClass.getName()).append(" ").append(enabled ? "enabled" : "disabled").toString());
            return;
        } catch (Exception exception) {
            Logger logger = Logger.get();
            String message = new StringBuilder(componentClass.getName()).append(" could not be ").append(enabled ? "enabled" : s).toString();
            // 3 对应 Log.DEBUG
            if (logger.loggingLevel <= 3) {
                Log.d(tag, message, exception);
            }
            return;
        }
    }
}
