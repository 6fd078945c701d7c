/*
 * Reports system memory for Unity as "available/total" in whole megabytes, read from
 * ActivityManager.MemoryInfo.
 */
package com.lorrafen.edm;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.Keep;

import com.unity3d.player.UnityPlayer;

import java.util.Locale;

@Keep
public final class RamUtils {
    @Keep
    public static String getRamUsage() {
        Context context = UnityPlayer.currentActivity.getApplicationContext();
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);

        return toMB(mi.availMem)
                + "/"
                + toMB(mi.totalMem);
    }

    private static String toMB(long bytes) {
        // Divides by 1048576 and rounds: 3221225472 bytes gives "3072", so a result might read
        // "1536/3072".
        return String.format(Locale.US, "%.0f", bytes / 1048576.0);
    }
}
