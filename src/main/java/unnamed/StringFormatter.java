package unnamed;

/**
 * String helpers shared by the modules.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
