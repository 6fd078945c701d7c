/*
 * Holds a zzigw default instance, an info string and an objects array, and decodes an int flags
 * value from the leading chars of the string.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzigw;

public final class LiteMessageInfo {
    public final zzigw defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public LiteMessageInfo(zzigw defaultInstance, String str, Object[] objArr) {
        this.defaultInstance = defaultInstance;
        this.info = str;
        this.objects = objArr;
        // A first char below 0xD800 is the whole flags value, so 'A' gives 65.
        char cCharAt = str.charAt(0);
        if (cCharAt < 55296) {
            this.flags = cCharAt;
            return;
        }
        // Flags spread over several chars: each char at or above 0xD800 carries 13 more bits
        int i = cCharAt & 8191;
        int i2 = 13;
        int i3 = 1;
        // Example: chars 0xD801 then 0x0002 give i = 1, then flags = 1 | (2 << 13) = 16385.
        while (true) {
            int i4 = i3 + 1;
            char cCharAt2 = str.charAt(i3);
            if (cCharAt2 < 55296) {
                this.flags = i | (cCharAt2 << i2);
                return;
            } else {
                i |= (cCharAt2 & 8191) << i2;
                i2 += 13;
                i3 = i4;
            }
        }
    }

    /**
     * Bit 1 wins and gives 1; otherwise bit 4 gives 3; otherwise 2. So flags 5 gives 1, 4 gives 3
     * and 0 gives 2.
     */
    public final int getSyntax() {
        return (this.flags & 1) != 0 ? 1 : (this.flags & 4) == 4 ? 3 : 2;
    }
}
