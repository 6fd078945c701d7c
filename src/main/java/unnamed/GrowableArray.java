/*
 * Stores objects by index in an AtomicReferenceArray and swaps in a larger copy when a put goes
 * past the end. Reading past the end returns null instead of throwing. Each method reads the
 * volatile field once into a local, so one call works on a single buffer.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import org.jetbrains.annotations.NotNull;

public final class GrowableArray {
    @NotNull
    private volatile AtomicReferenceArray<Object> array;

    public GrowableArray(int size) {
        array = new AtomicReferenceArray<>(size);
    }

    public final int size() {
        return array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray<Object> buffer = this.array;
        return index < buffer.length() ? buffer.get(index) : null;
    }

    public final void put(int index, ArraySegment segment) {
        AtomicReferenceArray<Object> buffer = this.array;
        int bufferSize = buffer.length();
        if (index < bufferSize) {
            buffer.set(index, segment);
        } else {
            // Grow to at least twice the current size, or enough to hold the index.
            int required = index + 1;
            int doubled = bufferSize * 2;
            // For example, with size 4, index 5 gives max(6, 8) = 8 and index 20 gives 21.
            AtomicReferenceArray<Object> newBuffer = new AtomicReferenceArray<>(required < doubled ? doubled : required);

            for (int i = 0; i < bufferSize; ++i) {
                newBuffer.set(i, buffer.get(i));
            }

            newBuffer.set(index, segment);
            this.array = newBuffer;
        }

    }
}
