/*
 * Holds a zzafc default instance, an info string and an objects array, and derives an int flags
 * value from the first chars of that string.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzafc;

public final class MeasurementMessageInfo {
    public final zzafc defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MeasurementMessageInfo(zzafc defaultInstance, String str, Object[] objArr) {
        this.defaultInstance = defaultInstance;
        this.info = str;
        this.objects = objArr;
        char cCharAt = str.charAt(0);
        if (cCharAt < 55296) {
            this.flags = cCharAt;
            return;
        }
        // Flags spread over several chars: each char at or above 0xD800 carries 13 more bits
        int i = cCharAt & 8191;
        int i2 = 13;
        int i3 = 1;
        // Example: 0xD803 then 0x0001 gives i = 3 and flags = 3 | (1 << 13) = 8195.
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
     * Result is 1 if bit 1 is set, else 3 if bit 4 is set, else 2. For example, flags 6 gives 3
     * and 2 gives 2.
     */
    public final int getSyntax() {
        return (this.flags & 1) != 0 ? 1 : (this.flags & 4) == 4 ? 3 : 2;
    }
}
