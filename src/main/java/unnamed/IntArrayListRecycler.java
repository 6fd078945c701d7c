/*
 * Pools IntArrayBatch objects. create makes a batch with an empty list. recycle hands each int
 * array in the batch back to IntArrayPool.SHARED, then empties the list so a reused batch starts
 * with no arrays.
 */
package unnamed;

import java.util.ArrayList;

public final class IntArrayListRecycler extends PooledObjectPool {
    @Override
    public final Object recycle(Object o) {
        IntArrayBatch holder = (IntArrayBatch) o;
        ArrayList buffers = holder.arrays;
        int size = buffers.size();
        int i = 0;
        // The size is read once and the list is cleared only after every array has been released.
        while (i < size) {
            Object item = buffers.get(i);
            i++;
            int[] array = (int[]) item;
            IntArrayPool.SHARED.release(array);
        }
        buffers.clear();
        return holder;
    }

    @Override
    public final Object create() {
        IntArrayBatch batch = new IntArrayBatch();
        batch.arrays = new ArrayList<>();
        return batch;
    }

    public IntArrayListRecycler(int capacity) {
        super(capacity);
    }
}
