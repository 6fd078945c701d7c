/*
 * Array-backed object list that can be frozen; every mutator calls checkMutable before touching
 * the array. elements may be longer than size, and only the first size slots hold entries. When
 * the array is full, capacity grows through GrowthPolicy.newCapacity. equals and hashCode compare
 * elements in order, and use direct array access when the other list is also an ObjectArrayList2.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzify;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList2 extends MutableListBase implements RandomAccess {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Shared empty instance, created non-mutable around the zero-length EMPTY_ARRAY.
     */
    public static final ObjectArrayList2 EMPTY_LIST = new ObjectArrayList2(EMPTY_ARRAY, 0, false);
    public Object[] elements;
    public int size;

    public ObjectArrayList2(Object[] elements, int size, boolean mutable) {
        super(mutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int i, Object obj) {
        checkMutable();
        // Index size itself is accepted, which makes the insert an append.
        if (i < 0 || i > this.size) {
            Preconditions4.outOfBounds(outOfBoundsMessage(i));
            return;
        }
        int next = i + 1;
        Object[] objArr = this.elements;
        int length = objArr.length;
        int count = this.size;
        // With spare capacity, the tail shifts right by one in place. For example, with size 3 and
        // capacity 10, inserting at 1 moves entries 1..2 to 2..3.
        if (count < length) {
            System.arraycopy(objArr, i, objArr, next, count - i);
        } else {
            // When the array is full, two copies into the larger array leave slot i open, so each
            // tail element moves only once.
            Object[] grown = new Object[GrowthPolicy.newCapacity(length, 3, 2, 1, 10)];
            System.arraycopy(this.elements, 0, grown, 0, i);
            System.arraycopy(this.elements, i, grown, next, this.size - i);
            this.elements = grown;
        }
        this.elements[i] = obj;
        this.size++;
        this.modCount++;
    }

    public final void checkIndex(int i) {
        // Valid indices run from 0 to size - 1; slots past size are out of bounds even when the
        // array has room.
        if (i < 0 || i >= this.size) {
            Preconditions4.outOfBounds(outOfBoundsMessage(i));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof List)) {
                return false;
            }
            // Lists without RandomAccess are compared by the superclass instead of by indexed get.
            if (!(obj instanceof RandomAccess)) {
                return super.equals(obj);
            }
            List list = (List) obj;
            int count = this.size;
            if (count != list.size()) {
                return false;
            }
            // For another instance of this class, the backing arrays are read directly, skipping
            // get() and its bounds checks.
            if (obj instanceof ObjectArrayList2) {
                ObjectArrayList2 other = (ObjectArrayList2) obj;
                for (int j = 0; j < count; j++) {
                    if (!this.elements[j].equals(other.elements[j])) {
                        return false;
                    }
                }
                return true;
            }
            for (int j = 0; j < count; j++) {
                if (!this.elements[j].equals(list.get(j))) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    @Override
    public final zzify mutableCopyWithCapacity(int i) {
        // The capacity must be at least size. A capacity of 0, possible only when the list is
        // empty, reuses EMPTY_ARRAY. The result is always mutable, and smaller capacities go to
        // Assertions.fail.
        if (i >= this.size) {
            Object[] objArr = i == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.elements, i);
            return new ObjectArrayList2(objArr, this.size, true);
        }
        Assertions.fail();
        return null;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int j = 0; j < this.size; j++) {
            // Same 31-based fold as List.hashCode, so for example a single element with hash 5
            // gives 31 + 5 = 36.
            hash = (hash * 31) + this.elements[j].hashCode();
        }
        return hash;
    }

    public final String outOfBoundsMessage(int i) {
        int count = this.size;
        int length = String.valueOf(i).length();
        int length2 = String.valueOf(count).length();
        // 13 is the length of "Index:" plus ", Size:", so the builder is presized to the labels
        // plus the digits of both numbers; for index 7 and size 3 that is 15.
        return StringBuilders.joinPair(i, count, "Index:", ", Size:", new StringBuilder(length + 13 + length2));
    }

    @Override
    public final Object remove(int i) {
        checkMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        int count = this.size;
        // Removing the last entry needs no shift; otherwise the tail moves left by one.
        if (i < count - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (count - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        checkMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object previous = objArr[i];
        objArr[i] = obj;
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object obj) {
        checkMutable();
        int count = this.size;
        Object[] objArr = this.elements;
        int length = objArr.length;
        // Growth happens only when size has reached the array length exactly.
        if (count == length) {
            objArr = Arrays.copyOf(this.elements, GrowthPolicy.newCapacity(length, 3, 2, 1, 10));
            this.elements = objArr;
        }
        objArr[this.size] = obj;
        this.size = count + 1;
        this.modCount++;
        return true;
    }
}
