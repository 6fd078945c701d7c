/*
 * Builds a table indexed by StreamWriter ordinal that maps ordinals 1, 2 and 0 to switch case
 * numbers 1, 2 and 3; every other slot stays 0.
 */
package unnamed;

public abstract class EnumSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[StreamWriter.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[0] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
