/*
 * Stores values with strictly increasing timestamps and lets a reader drain everything up to a
 * given time. add appends at the tail and grows storage through ensureCapacity; if the new
 * timestamp does not exceed the newest one, it first wipes the whole buffer. poll and pollBefore
 * take the lock and remove from the head through removeFirst and removeBefore. Every mode runs the
 * same steps, apart from the state-check call in removeFirst.
 */
package unnamed;

import java.util.Arrays;

// Timestamped values kept in a circular buffer that doubles when full.
public final class RingBuffer {
    /**
     * Parallel arrays: slot i holds a value and its timestamp. Both arrays always have the same
     * length, starting at 10.
     */
    public Object[] elements;
    /**
     * head is the slot of the oldest entry; the live entries occupy head through head+size-1,
     * wrapping modulo the array length.
     */
    public int head;
    public int size;
    public long[] timestamps;
    public final byte mode;

    public final void add(long timestampNs, Object value) {
        switch (mode) {
            case 0: {
                synchronized (this) {
                    if (size > 0) {
                        // This is the slot of the newest entry. A timestamp equal to or older than
                        // it drops every stored entry, so the buffer never holds out-of-order
                        // times; for example, after 10 and 20, adding 15 leaves only 15.
                        int i = (head + size - 1) % elements.length;
                        if (timestampNs <= timestamps[i]) {
                            clear();
                        }
                    }
                    // Growing before the index is computed ensures the tail slot is free.
                    ensureCapacity();
                    // Tail slot: with head 8, size 3 and length 10 it is (8+3)%10 = 1.
                    int index = (head + size) % elements.length;
                    timestamps[index] = timestampNs;
                    elements[index] = value;
                    size += 1;
                }
                return;
            }
            case 1: {
                synchronized (this) {
                    if (size > 0) {
                        int i = (head + size - 1) % elements.length;
                        if (timestampNs <= timestamps[i]) {
                            clear();
                        }
                    }
                    ensureCapacity();
                    int index = (head + size) % elements.length;
                    timestamps[index] = timestampNs;
                    elements[index] = value;
                    size += 1;
                }
                return;
            }
        }
        synchronized (this) {
            if (size > 0) {
                int i = (head + size - 1) % elements.length;
                if (timestampNs <= timestamps[i]) {
                    clear();
                }
            }
            ensureCapacity();
            int index = (head + size) % elements.length;
            timestamps[index] = timestampNs;
            elements[index] = value;
            size += 1;
        }
    }

    public final void clear() {
        switch (mode) {
            case 0: {
                synchronized (this) {
                    head = 0;
                    size = 0;
                    // Only element references are nulled; old timestamps stay but are unreachable
                    // because size is 0.
                    Arrays.fill(elements, null);
                }
                return;
            }
            case 1: {
                synchronized (this) {
                    head = 0;
                    size = 0;
                    Arrays.fill(elements, null);
                }
                return;
            }
        }
        synchronized (this) {
            head = 0;
            size = 0;
            Arrays.fill(elements, null);
        }
    }

    public final void ensureCapacity() {
        switch (mode) {
            case 0: {
                // Grows only when completely full, which the copy below depends on.
                if (size < elements.length) {
                    return;
                }
                // Unrolls the ring so the oldest entry lands at index 0. With length 10 and head
                // 7, slots 7..9 go to 0..2 and slots 0..6 go to 3..9 of a 20-slot array. Then head
                // becomes 0 and the next add writes index 10.
                int capacity = elements.length * 2;
                long[] newTimestamps = new long[capacity];
                Object[] newElements = new Object[capacity];
                // Because size equals the length here, the wrapped part is exactly head slots
                // long.
                int length = elements.length - head;
                System.arraycopy(timestamps, head, newTimestamps, 0, length);
                System.arraycopy(elements, head, newElements, 0, length);
                if (head > 0) {
                    System.arraycopy(timestamps, 0, newTimestamps, length, head);
                    System.arraycopy(elements, 0, newElements, length, head);
                }
                timestamps = newTimestamps;
                elements = newElements;
                head = 0;
                return;
            }
            case 1: {
                if (size < elements.length) {
                    return;
                }
                int capacity = elements.length * 2;
                long[] newTimestamps = new long[capacity];
                Object[] newElements = new Object[capacity];
                int length = elements.length - head;
                System.arraycopy(timestamps, head, newTimestamps, 0, length);
                System.arraycopy(elements, head, newElements, 0, length);
                if (head > 0) {
                    System.arraycopy(timestamps, 0, newTimestamps, length, head);
                    System.arraycopy(elements, 0, newElements, length, head);
                }
                timestamps = newTimestamps;
                elements = newElements;
                head = 0;
                return;
            }
        }
        if (size < elements.length) {
            return;
        }
        int capacity = elements.length * 2;
        long[] newTimestamps = new long[capacity];
        Object[] newElements = new Object[capacity];
        int length = elements.length - head;
        System.arraycopy(timestamps, head, newTimestamps, 0, length);
        System.arraycopy(elements, head, newElements, 0, length);
        if (head > 0) {
            System.arraycopy(timestamps, 0, newTimestamps, length, head);
            System.arraycopy(elements, 0, newElements, length, head);
        }
        timestamps = newTimestamps;
        elements = newElements;
        head = 0;
    }

    /**
     * Removes from the head every entry at or before timestampNs and returns the last one removed,
     * or null if none is removed. When filterStale is false it may also take the first later
     * entry, if that entry is nearer to timestampNs than the last earlier one. Example with times
     * 10, 20, 30: target 26 removes 10 and 20, then 30 because 4 < 6, and returns 30's value;
     * target 22 stops at 30 because 8 > 2. The method is not synchronized itself; pollBefore calls
     * it under the lock.
     */
    public final Object removeBefore(long timestampNs, boolean filterStale) {
        switch (mode) {
            case 0: {
                long bestDelta = Long.MAX_VALUE;
                Object bestRemoved = null;
                while (size > 0) {
                    long delta = timestampNs - timestamps[head];
                    if (delta >= 0 || (!filterStale && (-delta) < bestDelta)) {
                        Object number = removeFirst();
                        // After a later entry is taken, bestDelta turns negative, so no further
                        // entry can pass the test and the loop ends on its next pass.
                        bestDelta = delta;
                        bestRemoved = number;
                    } else {
                        return bestRemoved;
                    }
                }
                return bestRemoved;
            }
            case 1: {
                long bestDelta = Long.MAX_VALUE;
                Object bestRemoved = null;
                while (size > 0) {
                    long delta = timestampNs - timestamps[head];
                    if (delta >= 0 || (!filterStale && (-delta) < bestDelta)) {
                        Object number = removeFirst();
                        bestDelta = delta;
                        bestRemoved = number;
                    } else {
                        return bestRemoved;
                    }
                }
                return bestRemoved;
            }
        }
        long bestDelta = Long.MAX_VALUE;
        Object bestRemoved = null;
        while (size > 0) {
            long delta = timestampNs - timestamps[head];
            if (delta >= 0 || (!filterStale && (-delta) < bestDelta)) {
                Object number = removeFirst();
                bestDelta = delta;
                bestRemoved = number;
            } else {
                return bestRemoved;
            }
        }
        return bestRemoved;
    }

    /**
     * Returns null when empty, which cannot be told apart from a stored null value.
     */
    public Object poll() {
        switch (mode) {
            case 1: {
                synchronized (this) {
                    if (size == 0) {
                        return null;
                    }
                    return removeFirst();
                }
            }
        }
        synchronized (this) {
            if (size == 0) {
                return null;
            }
            return removeFirst();
        }
    }

    public Object pollBefore(long timestampNs) {
        switch (mode) {
            case 1: {
                synchronized (this) {
                    // filterStale is true, so only entries at or before timestampNs are removed.
                    return removeBefore(timestampNs, true);
                }
            }
        }
        synchronized (this) {
            return removeBefore(timestampNs, true);
        }
    }

    /**
     * The caller must hold the lock and ensure the buffer is non-empty. The slot is nulled so the
     * buffer does not keep the removed value reachable.
     */
    public final Object removeFirst() {
        switch (mode) {
            case 0: {
                Preconditions2.checkState(size > 0);
                Object value = elements[head];
                elements[head] = null;
                // Advances head with wraparound: head 9 in a 10-slot array becomes 0.
                head = (head + 1) % elements.length;
                size -= 1;
                return value;
            }
            case 1: {
                Preconditions3.checkState(size > 0);
                Object value = elements[head];
                elements[head] = null;
                head = (head + 1) % elements.length;
                size -= 1;
                return value;
            }
        }
        io.bidmachine.media3.common.util.a.i(size > 0);
        Object value = elements[head];
        elements[head] = null;
        head = (head + 1) % elements.length;
        size -= 1;
        return value;
    }

    public int size() {
        switch (mode) {
            case 1: {
                synchronized (this) {
                    return size;
                }
            }
        }
        synchronized (this) {
            return size;
        }
    }

    public RingBuffer(byte mode) {
        this.mode = mode;
        // Every mode starts with capacity 10.
        switch (mode) {
            case 1: {
                elements = new Object[10];
                timestamps = new long[10];
                return;
            }
            case 2: {
                elements = new Object[10];
                timestamps = new long[10];
                return;
            }
        }
        elements = new Object[10];
        timestamps = new long[10];
    }
}
