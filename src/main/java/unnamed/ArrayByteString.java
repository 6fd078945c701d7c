/*
 * Byte string backed by one whole byte array. It provides indexed reads, length, a seeded rolling
 * hash, content equality, a prefix view and output to a ByteWriter. The array reference is kept as
 * passed, so later changes to that array show through every method here.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzei;
import com.google.android.gms.internal.play_billing.zzfo;

import java.nio.charset.Charset;

public class ArrayByteString extends zzei {
    public final byte[] bytes;

    public ArrayByteString(byte[] bytes) {
        // Calling getClass on the array makes a null argument fail at once with
        // NullPointerException.
        bytes.getClass();
        this.bytes = bytes;
    }

    /**
     * Reads straight from the array. An index outside 0..length-1 throws
     * ArrayIndexOutOfBoundsException; e below behaves the same.
     */
    @Override
    public byte d(int i) {
        return this.bytes[i];
    }

    @Override
    public byte e(int i) {
        return this.bytes[i];
    }

    /**
     * Strings of different lengths are never equal, and any two empty ones are. For another
     * ArrayByteString, if both b values are non-zero and differ, the answer is false without
     * reading bytes; otherwise the bytes are compared. Any other zzei type is asked to compare
     * itself against this one.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof zzei) {
                if (q() != ((zzei) obj).q()) {
                    return false;
                }
                if (q() == 0) {
                    return true;
                }
                if (obj instanceof ArrayByteString) {
                    ArrayByteString arrayByteString = (ArrayByteString) obj;
                    int i = this.b;
                    int i2 = arrayByteString.b;
                    if (i == 0 || i2 == 0 || i == i2) {
                        int size = q();
                        if (size <= arrayByteString.q()) {
                            if (size <= arrayByteString.q()) {
                                byte[] ownBytes = this.bytes;
                                byte[] otherBytes = arrayByteString.bytes;
                                int i3 = 0;
                                int i4 = 0;
                                // Walks both arrays from index 0 in step and returns false at the
                                // first differing byte.
                                while (i3 < size) {
                                    if (ownBytes[i3] != otherBytes[i4]) {
                                        return false;
                                    }
                                    i3++;
                                    i4++;
                                }
                                return true;
                            } else {
                                ArgumentErrors.fail(StringFormatter.format(size, arrayByteString.q(), "Ran off end of other: 0, ", ", "));
                                return false;
                            }
                        } else {
                            LengthErrors.tooLarge(size, q());
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return obj.equals(this);
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int q() {
        return this.bytes.length;
    }

    /**
     * Folds the first i2 bytes into the seed i with multiplier 31. Example: seed 1 and bytes {2,
     * 3} with i2 = 2 give 1*31+2 = 33, then 33*31+3 = 1026.
     */
    @Override
    public final int r(int i, int i2) {
        Charset charset = zzfo.a;
        for (int i3 = 0; i3 < i2; i3++) {
            i = (i * 31) + this.bytes[i3];
        }
        return i;
    }

    /**
     * Returns the shared zzei.c when zzei.u yields 0. Otherwise it returns a ByteSubstring over
     * this same array with that value.
     */
    @Override
    public final ArrayByteString s() {
        int u = zzei.u(0, 47, q());
        if (u == 0) {
            return zzei.c;
        }
        return new ByteSubstring(this.bytes, u);
    }

    @Override
    public final void t(ByteWriter writer) {
        writer.write(q(), this.bytes);
    }
}
