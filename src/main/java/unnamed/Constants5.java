/*
 * Holds EMPTY, one shared Slots built with argument 0.
 */
package unnamed;

public abstract class Constants5 {
    public static final Slots EMPTY = new Slots(0);
}
