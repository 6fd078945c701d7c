package unnamed;

/** Helpers that compiled toString methods call. */
public final class MathUtil {
    private MathUtil() {
    }

    public static void appendFields(StringBuilder sb, String firstLabel, Object first, String secondLabel, Object second) {
        sb.append(firstLabel);
        sb.append(first);
        sb.append(secondLabel);
        sb.append(second);
    }
}
