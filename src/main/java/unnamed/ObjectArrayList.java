/*
 * Array-backed list whose slots 0 to size-1 hold the elements, with the slots after them as spare
 * capacity. Each mutator calls ensureMutable first and increments modCount. EMPTY_LIST is a shared
 * instance built with isMutable false over an empty array, and h makes mutable copies.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzqr;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends MutableListBase implements RandomAccess {

    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ObjectArrayList EMPTY_LIST = new ObjectArrayList(EMPTY_ARRAY, 0, false);

    public Object[] elements;
    public int size;

    public ObjectArrayList(Object[] elements, int size, boolean isMutable) {
        super(isMutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int i, Object obj) {
        int currentSize;
        ensureMutable();
        // i may equal size, which appends at the end.
        if (i >= 0 && i <= (currentSize = this.size)) {
            Object[] array = this.elements;
            int length = array.length;
            if (currentSize < length) {
                // With room left, the tail from i shifts right one slot in place; for example,
                // size 3 with an insert at 1 moves 2 elements.
                System.arraycopy(array, i, array, i + 1, currentSize - i);
            } else {
                // When full, a larger array from GrowthPolicy.grow receives the prefix and the
                // tail, with a gap left at i.
                Object[] grown = new Object[GrowthPolicy.grow(length, 3, 2, 1, 10)];
                System.arraycopy(this.elements, 0, grown, 0, i);
                System.arraycopy(this.elements, i, grown, i + 1, this.size - i);
                this.elements = grown;
            }
            this.elements[i] = obj;
            this.size++;
            modCount++;
            return;
        }
        IndexErrors.throwOutOfBounds(StringFormatter.join(i, this.size, "Index:", ", Size:"));
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        int currentSize = this.size;
        Object[] array = this.elements;
        int length = array.length;
        // Grows only when every slot is used.
        if (currentSize == length) {
            int capacity = GrowthPolicy.grow(length, 3, 2, 1, 10);
            array = Arrays.copyOf(this.elements, capacity);
            this.elements = array;
        }
        // Stores at the old size and then increments it; for example, size 2 writes index 2 and
        // becomes 3.
        array[this.size++] = obj;
        modCount++;
        return true;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            IndexErrors.throwOutOfBounds(StringFormatter.join(i, this.size, "Index:", ", Size:"));
        }
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    // Returns a mutable copy with the given capacity; the capacity may not be below the current size.
    @Override
    public final zzqr h(int i) {
        if (i >= this.size) {
            // Capacity 0 is only allowed for an empty list and reuses EMPTY_ARRAY; for example,
            // with size 3, h(5) copies into 5 slots and h(2) fails.
            return new ObjectArrayList(i == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.elements, i), this.size, true);
        }
        ArgumentErrors.throwIllegalArgument();
        return null;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] array = this.elements;
        Object removed = array[i];
        int currentSize = this.size;
        // Removing the last element needs no shift; for example, with size 4, remove(1) moves 2
        // elements left.
        if (i < currentSize - 1) {
            System.arraycopy(array, i + 1, array, i, (currentSize - i) - 1);
        }
        this.size--;
        modCount++;
        return removed;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object[] array = this.elements;
        Object previous = array[i];
        array[i] = obj;
        // Replacing an element counts as a modification too.
        modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
