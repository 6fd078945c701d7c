/*
 * Holds one shared static array of thirteen integer attribute ids.
 */
package unnamed;

public abstract class AttributeIds {

    public static final int[] attrIds = {16843071, 16843072, 2130968778, 2130968779, 2130968780, 2130968782, 2130968783, 2130968784, 2130968978, 2130968979, 2130968981, 2130968982, 2130968984};

}
