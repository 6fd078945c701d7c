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
}
