/*
 * Holds one int constant, VALUE, set to zero at class load.
 */
package unnamed;

public abstract class Constants {
    public static final int VALUE;

    static {
        VALUE = 0;
        Constants.class.getClassLoader();
    }
}
