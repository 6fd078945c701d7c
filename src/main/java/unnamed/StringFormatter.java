package unnamed;

/**
 * String helpers shared by the modules, and the hash helpers that compiled data classes call.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** (hash + value's hash) * multiplier; a null value adds 0. */
    public static int hashCombine(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hashCombineDouble(int hash, int multiplier, double value) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static String format(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends value and suffix to sb and returns its text. */
    public static String appendTo(int value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** A builder over the two parts, ready for more appends. */
    public static StringBuilder startBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
