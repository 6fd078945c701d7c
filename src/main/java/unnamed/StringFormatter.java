package unnamed;

/** String and hash helpers that compiled data classes call. */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** (hash + value's hash) * multiplier; a null value adds 0. */
    public static int hashCombine(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hashCombineDouble(int hash, int multiplier, double value) {
        return (hash + Double.hashCode(value)) * multiplier;
    }
}
