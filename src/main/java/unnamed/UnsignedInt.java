/*
 * Wraps an int whose 32 bits are read as an unsigned value for ordering and printing, while
 * equality and hashing use the raw bits.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedInt implements Comparable {
    public final int data;

    public UnsignedInt(int data) {
        this.data = data;
    }

    // Flipping the sign bit makes a signed comparison order the values as unsigned.
    @Override
    public final int compareTo(Object obj) {
        int other = ((UnsignedInt) obj).data;
        // Example: -1 becomes 0x7FFFFFFF and 1 becomes 0x80000001, so -1, which is 4294967295
        // unsigned, sorts after 1.
        return Intrinsics.compare(this.data ^ Integer.MIN_VALUE, other ^ Integer.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof UnsignedInt) && this.data == ((UnsignedInt) obj).data) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.data);
    }

    @Override
    public final String toString() {
        // Widening to long and masking the low 32 bits gives the unsigned reading; for example, -1
        // prints as 4294967295.
        return String.valueOf(this.data & 4294967295L);
    }
}
