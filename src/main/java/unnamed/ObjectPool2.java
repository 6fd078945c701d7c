/*
 * Keeps reusable objects in a fixed-size array used as a stack, so acquire hands back the most
 * recently released item first.
 */
package unnamed;

public class ObjectPool2 {
    public final Object[] items;
    public int size = 0;

    /**
     * Defaults to room for 256 items; the capacity never grows after construction.
     */
    public ObjectPool2() {
        this(256);
    }

    public ObjectPool2(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            ErrorLog.invalidArgument("The max pool size must be > 0");
            throw null;
        }
        this.items = new Object[maxPoolSize];
    }

    public Object acquire() {
        // An empty pool yields null, so callers must create a fresh object in that case.
        if (this.size <= 0) {
            return null;
        }
        Object[] pool = this.items;
        int index = this.size - 1;
        Object item = pool[index];
        item.getClass();
        // Clearing the slot keeps the pool from holding a reference to an item it has given away.
        pool[index] = null;
        this.size--;
        return item;
    }

    public void release(Object item) {
        // When the pool is full the item is dropped without any signal, unlike releaseUnique,
        // which reports false.
        if (this.size < this.items.length) {
            Object[] pool = this.items;
            int index = this.size;
            this.size = index + 1;
            pool[index] = item;
        }
    }

    // Adds the item unless it is already pooled or the pool is full.
    public boolean releaseUnique(Object item) {
        for (int i = 0; i < this.size; i++) {
            if (this.items[i] == item) {
                ErrorLog.invalidState("Already in the pool!");
                return false;
            }
        }
        if (this.size >= this.items.length) {
            return false;
        }
        Object[] pool = this.items;
        int index = this.size;
        this.size = index + 1;
        pool[index] = item;
        return true;
    }
}
