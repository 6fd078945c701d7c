/*
 * Holds the log tag for the battery-not-low tracker, built once by WorkLogger.
 */
package unnamed;

public abstract class BatteryNotLowTags {
   public static final String TAG = WorkLogger.tagFor("BatteryNotLowTracker");
}
