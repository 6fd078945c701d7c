package unnamed;

/**
 * String helpers shared by many classes; only the members that the built classes call.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /**
     * Drops count characters from the end of text, keeping at least minLength of them; e.g.
     * dropEnd(4, 0, "settings.xml") gives "settings".
     */
    public static String dropEnd(int count, int minLength, String text) {
        int end = Math.max(minLength, text.length() - count);
        return text.substring(0, Math.min(end, text.length()));
    }

    /** A builder over the four parts in order, ready for more appends. */
    public static StringBuilder builder(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** The four parts joined in order; a null part is written as "null". */
    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** Appends value and the closing char to sb and returns its text. */
    public static String appendAndClose(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Appends value and end to sb and returns its text. */
    public static String appendValue(long value, String end, StringBuilder sb) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** value between prefix and suffix, e.g. surround(12, "/proc/", "/cmdline") gives "/proc/12/cmdline". */
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends value and the closing char to sb and returns its text. */
    public static String finish(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
