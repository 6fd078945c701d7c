/*
 * Growable list of primitive long values backed by an array. Only the first size entries are live,
 * and the rest is spare capacity. The boxed List methods unbox their arguments and share the same
 * array logic as addLong and getLong. Every mutator checks ensureMutable first. The add-at-index,
 * addAll, remove and removeRange methods also increment modCount.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzifx;
import com.google.android.gms.internal.ads.zzifz;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class LongArrayList extends AbstractListBase implements RandomAccess, zzifx, GrowableList {
    public static final long[] EMPTY = new long[0];
    /**
     * Shared immutable empty instance backed by the EMPTY array.
     */
    public static final LongArrayList EMPTY_LIST = new LongArrayList(EMPTY, 0, false);
    public long[] array;
    public int size;

    public LongArrayList(long[] array, int size, boolean mutable) {
        super(mutable);
        this.array = array;
        this.size = size;
    }

    @Override
    public final void add(int i, Object obj) {
        long longValue = (Long) obj;
        ensureMutable();
        if (i >= 0) {
            int i2 = this.size;
            if (i <= i2) {
                int i3 = i + 1;
                long[] jArr = this.array;
                int length = jArr.length;
                if (i2 < length) {
                    System.arraycopy(jArr, i, jArr, i3, i2 - i);
                } else {
                    long[] jArr2 = new long[ArrayCapacity.grow(length, 3, 2, 1, 10)];
                    System.arraycopy(this.array, 0, jArr2, 0, i);
                    System.arraycopy(this.array, i, jArr2, i3, this.size - i);
                    this.array = jArr2;
                }
                this.array[i] = longValue;
                this.size++;
                this.modCount++;
                return;
            }
        }
        // Reached only when i is negative or greater than size.
        Preconditions4.throwIndexOutOfBounds(outOfBoundsMessage(i));
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        collection.getClass();
        if (!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }
        LongArrayList longArrayList = (LongArrayList) collection;
        int i = longArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Rejects sizes whose sum would overflow int. For example, size MAX_VALUE-1 plus 2
        // elements throws OutOfMemoryError.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        long[] jArr = this.array;
        if (i3 > jArr.length) {
            jArr = Arrays.copyOf(jArr, i3);
            this.array = jArr;
        }
        System.arraycopy(longArrayList.array, 0, jArr, this.size, longArrayList.size);
        this.size = i3;
        this.modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object obj) {
        if (indexOf(obj) != -1) {
            return true;
        }
        return false;
    }

    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.size) {
            Preconditions4.throwIndexOutOfBounds(outOfBoundsMessage(i));
        }
    }

    public final String outOfBoundsMessage(int i) {
        int i2 = this.size;
        // The 13 extra characters reserved in the builder cover the two literals, "Index:" with 6
        // and ", Size:" with 7.
        return StringFormatter.format(i, i2, "Index:", ", Size:", new StringBuilder(String.valueOf(i).length() + 13 + String.valueOf(i2).length()));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongArrayList)) {
            return super.equals(obj);
        }
        LongArrayList longArrayList = (LongArrayList) obj;
        if (this.size != longArrayList.size) {
            return false;
        }
        long[] jArr = longArrayList.array;
        for (int i = 0; i < this.size; i++) {
            if (this.array[i] != jArr[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return Long.valueOf(this.array[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            long j = this.array[i2];
            byte[] bArr = zzifz.a;
            i = (i * 31) + ((int) (j ^ (j >>> 32)));
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof Long) {
            long longValue = ((Long) obj).longValue();
            int size2 = this.size;
            for (int i = 0; i < size2; i++) {
                if (this.array[i] == longValue) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public final void addLong(long j) {
        ensureMutable();
        int i = this.size;
        long[] jArr = this.array;
        if (i == jArr.length) {
            long[] jArr2 = new long[ArrayCapacity.grow(jArr.length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, jArr2, 0, this.size);
            this.array = jArr2;
        }
        long[] jArr3 = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        jArr3[i2] = j;
    }

    public final long getLong(int i) {
        ensureIndexInRange(i);
        return this.array[i];
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        ensureIndexInRange(i);
        long[] jArr = this.array;
        long j = jArr[i];
        int i2 = this.size;
        if (i < i2 - 1) {
            System.arraycopy(jArr, i + 1, jArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Long.valueOf(j);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        if (i2 >= i) {
            long[] jArr = this.array;
            System.arraycopy(jArr, i2, jArr, i, this.size - i2);
            this.size -= i2 - i;
            this.modCount++;
            return;
        }
        Preconditions4.throwIndexOutOfBounds("toIndex < fromIndex");
    }

    @Override
    public final Object set(int i, Object obj) {
        long longValue = (Long) obj;
        ensureMutable();
        ensureIndexInRange(i);
        long[] jArr = this.array;
        long j = jArr[i];
        jArr[i] = longValue;
        return Long.valueOf(j);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final LongArrayList mutableCopyWithCapacity(int i) {
        if (i >= this.size) {
            long[] jArr = this.array;
            if (i != 0) {
                jArr = Arrays.copyOf(jArr, i);
            } else {
                jArr = EMPTY;
            }
            return new LongArrayList(jArr, this.size, true);
        }
        ArgumentErrors.fail();
        return null;
    }

    @Override
    public final boolean add(Object obj) {
        addLong(((Long) obj).longValue());
        return true;
    }
}
