/*
 * Walks a flat buffer of alternating keys and values, yielding entries, keys or values according
 * to mode.
 */
package unnamed;

public final class MapIterator extends kv8 {
    public final byte mode;

    public MapIterator(byte mode) {
        super();
        this.mode = mode;
    }

    // Keys and values alternate in the buffer, so each step advances by two
    @Override
    public final Object next() {
        // Mode 0 yields ga3 pairs, mode 1 keys, and any other byte values.
        switch (this.mode) {
            case 0: {
                // Entry
                int index = this.d;
                this.d = index + 2;
                Object[] buffer = this.b;
                // With d at 4, this pairs b[4] with b[5] and leaves d at 6.
                return new ga3(buffer[index], buffer[index + 1], (byte) 1);
            }
            case 1: {
                // Key
                int index = this.d;
                this.d = index + 2;
                return this.b[index];
            }
            default: {
                // Value
                int index = this.d;
                this.d = index + 2;
                return this.b[index + 1];
            }
        }
    }
}
