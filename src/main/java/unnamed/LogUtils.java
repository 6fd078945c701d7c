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
}
