/*
 * Each array is sized to its enum's constant count, so any ordinal given no entry holds 0 and
 * falls to the default branch of a switch that uses it.
 */
package unnamed;

// Ordinal-to-case tables for switches over the enums below.
public abstract class SwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        int[] adContextMapping = new int[AdContext2.values().length];
        // Each assignment sits in its own try, so an error in one still leaves the others set.
        try {
            // AdContext2 ordinals 0, 1 and 2 map to cases 1, 2 and 3 in order.
            adContextMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            adContextMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            adContextMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = adContextMapping;
        int[] binaryMapping = new int[BinaryKind.values().length];
        try {
            binaryMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            binaryMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = binaryMapping;
        // The order here does not follow ordinals: ordinal 2 maps to case 1, ordinal 0 to case 2,
        // and ordinal 1 keeps 0.
        int[] triStateMapping = new int[TriStateKind.values().length];
        try {
            triStateMapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            triStateMapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = triStateMapping;
    }
}
