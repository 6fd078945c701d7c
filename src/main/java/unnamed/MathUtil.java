package unnamed;

/**
 * Small string and number helpers shared by many classes; only the members that the built
 * classes call.
 */
public final class MathUtil {
    private MathUtil() {
    }

    /** A builder that holds the two parts, ready for more appends. */
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static void appendFields(StringBuilder sb, String firstLabel, Object first, String secondLabel, Object second) {
        sb.append(firstLabel);
        sb.append(first);
        sb.append(secondLabel);
        sb.append(second);
    }

    /** (end - start) * fraction + base: with base = start, the value at fraction between start and end. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
