/*
 * Translates ItemKind ordinals into case numbers 1 to 19 for a switch. The table is built once at
 * class load, and each position is indexed by a literal ordinal.
 */
package unnamed;

public abstract class ItemKindMappings {
    // maps ItemKind ordinals to the case numbers of a switch over ItemKind
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from the current number of ItemKind constants, and any slot not
        // assigned below keeps 0, a number no case below uses.
        int[] iArr = new int[ItemKind.values().length];
        try {
            // Each store has its own catch of NoSuchFieldError, so one failing store leaves the
            // others in place. Ordinal 16 maps to case 1, and ordinal 0 maps to case 10.
            iArr[16] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[9] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[10] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[11] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[14] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[15] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[6] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[5] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[0] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[12] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[13] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[1] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[2] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[4] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[7] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[8] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[17] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[18] = 19;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
