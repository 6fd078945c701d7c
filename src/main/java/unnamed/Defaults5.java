/*
 * Exposes a zero constant; class initialization also constructs a u36 with 0.
 */
package unnamed;

public abstract class Defaults5 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new u36(0);
    }
}
