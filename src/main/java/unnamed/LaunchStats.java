/*
 * Reads the stored count, adds one for this start and stores it back, so the first launch gives 1.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Counts the app's launches (process starts), this one included. */
public final class LaunchStats {
    public final int launchCount;

    public LaunchStats(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("launch_stats", Context.MODE_PRIVATE);
        this.launchCount = preferences.getInt("launch_count", 0) + 1;
        // apply saves in the background; the field already holds the new count.
        preferences.edit().putInt("launch_count", launchCount).apply();
    }
}
