/*
 * Lookup tables that turn an enum ordinal into a small case number for switch statements, one for
 * AdType and one for StatusKind; entries never assigned stay 0.
 */
package unnamed;

public abstract class EnumMappings2 {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized by the enum's constant count; ordinal 0 maps to case 1 and ordinal 1 to case 2.
        int[] nArray = new int[AdType.values().length];
        try {
            nArray[0] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[1] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        $EnumSwitchMapping$0 = nArray;
        // StatusKind ordinals 3, 1, 2, 4 and 0 map to cases 1 to 5 in that order, so the constant
        // with ordinal 3 takes case 1.
        int[] kindArray = new int[StatusKind.values().length];
        try {
            kindArray[3] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            kindArray[1] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            kindArray[2] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            kindArray[4] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            kindArray[0] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        $EnumSwitchMapping$1 = kindArray;
    }
}
