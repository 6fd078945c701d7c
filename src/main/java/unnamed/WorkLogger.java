/*
 * Serves two roles selected by kind. Kind 0 is a lazily created process-wide logger that forwards
 * to android.util.Log when a call's priority is at or above its level. Kind 2 backs three status
 * constants whose toString names them. The level field is both the Log threshold for loggers and
 * the status code 0 to 2 for the constants.
 */
package unnamed;

import android.util.Log;

public final class WorkLogger {
    public static volatile WorkLogger instance;
    public final byte kind;
    /**
     * Compared against Log priority constants, which rise from VERBOSE to ASSERT, so a lower level
     * lets more calls through.
     */
    public byte level;

    public static final Object lock;
    public static final String[] visibilityKeys;
    public static final WorkLogger AVAILABLE;
    public static final WorkLogger UNAVAILABLE;
    public static final WorkLogger ERROR_PROPERTY_NOT_DECLARED;

    static {
        lock = new Object();
        visibilityKeys = new String[]{"android:visibilityPropagation:visibility", "android:visibilityPropagation:center"};
        AVAILABLE = new WorkLogger(((byte)2), 0);
        UNAVAILABLE = new WorkLogger(((byte)2), 1);
        ERROR_PROPERTY_NOT_DECLARED = new WorkLogger(((byte)2), 2);
    }

    public WorkLogger() {
        this.kind = 1;
    }

    public WorkLogger(byte kind, int level) {
        this.kind = kind;
        this.level = (byte)level;
    }

    /**
     * Checks and creates under the class lock, so concurrent callers share one instance; that
     * instance uses Log.DEBUG as its threshold.
     */
    public static WorkLogger getInstance() {
        synchronized(WorkLogger.lock) {
            if(WorkLogger.instance == null) {
                WorkLogger.instance = new WorkLogger(((byte)0), Log.DEBUG);
            }
            return WorkLogger.instance;
        }
    }

    /**
     * Adds a "WM-" prefix and keeps at most 20 characters of the name, so tags stay within 23
     * characters; for example, a 25-character name yields "WM-" plus its first 20.
     */
    public static String tagFor(String name) {
        int length = name.length();
        StringBuilder builder = new StringBuilder(23);
        builder.append("WM-");
        if(length >= 20) {
            builder.append(name.substring(0, 20));
        }
        else {
            builder.append(name);
        }
        return builder.toString();
    }

    public void debug(String tag, String message) {
        if(this.level <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void error(String tag, String message) {
        if(this.level <= Log.ERROR) {
            Log.e(tag, message);
        }
    }

    public void errorWithThrowable(String tag, String message, Throwable throwable) {
        if(this.level <= Log.ERROR) {
            Log.e(tag, message, throwable);
        }
    }

    public void info(String tag, String message) {
        if(this.level <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    public void warn(String tag, String message) {
        if(this.level <= Log.WARN) {
            Log.w(tag, message);
        }
    }

    @Override
    public String toString() {
        // For kind 2, levels 0, 1 and 2 map to names and other levels to "UNKNOWN"; other kinds
        // use Object's identity string.
        switch(this.kind) {
            case 2: {
                switch(this.level) {
                    case 0: {
                        return "SplitSupportStatus: AVAILABLE";
                    }
                    case 1: {
                        return "SplitSupportStatus: UNAVAILABLE";
                    }
                    case 2: {
                        return "SplitSupportStatus: ERROR_SPLIT_PROPERTY_NOT_DECLARED";
                    }
                    default: {
                        return "UNKNOWN";
                    }
                }
            }
            default: {
                return super.toString();
            }
        }
    }
}
