/*
 * Accumulates non-null elements in a growable backing array, writing each one at index size. add,
 * addArray and addAll all reserve room through ensureCapacity before they write. Setting forceCopy
 * makes the next ensureCapacity reallocate the array even when it is already large enough, and the
 * flag is cleared afterwards.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public abstract class ElementArrayBuilder {
    public int size;
    public boolean forceCopy;

    public Object[] contents;

    public ElementArrayBuilder(int initialCapacity) {
        Preconditions.checkNonnegative(initialCapacity, "initialCapacity");
        this.contents = new Object[initialCapacity];
        this.size = 0;
    }

    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        // A negative minimum means size + count overflowed int.
        if (minCapacity < 0) {
            Errors.fail("cannot store more than MAX_VALUE elements");
            return 0;
        }
        if (minCapacity <= oldCapacity) {
            return oldCapacity;
        }
        // Grows by half plus one, so 10 becomes 16. If that is still short, the size is rounded up
        // to a power of two: a minimum of 40 from 10 gives highestOneBit(39) << 1 = 64.
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        // A growth step that overflows is clamped to Integer.MAX_VALUE.
        return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }

    public final void add(Object obj) {
        Objects.requireNonNull(obj);
        ensureCapacity(1);
        Object[] objArr = this.contents;
        int index = this.size;
        this.size = index + 1;
        objArr[index] = obj;
    }

    public final void addArray(Object... objArr) {
        int length = objArr.length;
        AdHelper.checkNoNullElements(length, objArr);
        ensureCapacity(length);
        System.arraycopy(objArr, 0, this.contents, this.size, length);
        this.size += length;
    }

    public ElementArrayBuilder append(Object obj) {
        add(obj);
        return this;
    }

    public final void addAll(Iterable iterable) {
        if (iterable instanceof Collection) {
            // Reserves room for the whole collection at once instead of growing element by
            // element.
            ensureCapacity(((Collection) iterable).size());
            if (iterable instanceof CopyableCollection) {
                // The collection writes its elements straight into contents from size and returns
                // the new size.
                this.size = ((CopyableCollection) iterable).copyInto(this.size, this.contents);
                return;
            }
        }
        for (Object obj : iterable) {
            append(obj);
        }
    }

    public final void ensureCapacity(int count) {
        Object[] objArr = this.contents;
        int expandedCapacity = expandedCapacity(objArr.length, this.size + count);
        if (expandedCapacity > objArr.length || this.forceCopy) {
            this.contents = Arrays.copyOf(this.contents, expandedCapacity);
            this.forceCopy = false;
        }
    }
}
