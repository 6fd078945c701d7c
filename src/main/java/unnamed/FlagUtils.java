/*
 * Sets a FlagHolder's enabled field to true and does nothing else.
 */
package unnamed;

import android.annotation.SuppressLint;

public abstract class FlagUtils {
    @SuppressLint({"WrongConstant"})
    public static void enableFlag(FlagHolder flagHolder) {
        flagHolder.enabled = true;
    }
}
