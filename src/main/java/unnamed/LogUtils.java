/*
 * String and log helpers. The append ones finish a builder and return its text; the log ones join
 * two strings in argument order and log them at the given level.
 */
package unnamed;

/** Helpers that compiled toString methods call. */
public final class LogUtils {
    private LogUtils() {
    }

    public static String appendLast(String label, Object value, StringBuilder sb, String end) {
        sb.append(label);
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static void logTagged(String tag, String message, java.util.logging.Logger logger, java.util.logging.Level level) {
        logger.log(level, tag + message);
    }

    /**
     * Unlike logTagged, the message comes first and the tag after it.
     */
    public static void logMessage(String message, String tag, java.util.logging.Logger logger, java.util.logging.Level level) {
        logger.log(level, message + tag);
    }

    public static String appendAndBuild(StringBuilder sb, boolean value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
