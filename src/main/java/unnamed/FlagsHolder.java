/*
 * Holds a DEFAULT value of 0, assigned in a static block that also reads FlagDefaults.VALUE.
 */
package unnamed;

public abstract class FlagsHolder {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        int value = FlagDefaults.VALUE;
    }
}
