package unnamed;

import java.util.Arrays;

public abstract class HexDecodeTable {
    public static final byte[] decodeTable;

    // Maps ASCII digits and letters (either case) to the values 0-35; every other character maps to -1.
    static {
        // Only codes 0-127 are covered. Callers must range-check a char before indexing.
        byte[] table = new byte[128];
        Arrays.fill(table, (byte) -1);
        for (int digit = 0; digit < 10; digit++) {
            table[digit + 48] = (byte) digit;
        }
        for (int letter = 0; letter < 26; letter++) {
            byte value = (byte) (letter + 10);
            // 65 is 'A' and 97 is 'a', so both cases share one value.
            table[letter + 65] = value;
            table[letter + 97] = value;
        }
        decodeTable = table;
    }
}
