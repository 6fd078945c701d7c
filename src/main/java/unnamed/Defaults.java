/*
 * Exposes a DEFAULT_FLAGS constant of zero, set during class initialization.
 */
package unnamed;

public abstract class Defaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Defaults.class.getClassLoader();
    }
}
