/*
 * Holds a single int constant, DEFAULT, which its static initializer sets to 0.
 */
package unnamed;

public abstract class Constants3 {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }
}
