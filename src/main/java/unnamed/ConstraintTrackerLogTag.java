/*
 * Holds one log tag, built by WorkLogger.tagFor when the class loads.
 */
package unnamed;

public abstract class ConstraintTrackerLogTag {
    public static final String TAG = WorkLogger.tagFor("BrdcstRcvrCnstrntTrckr");
}
