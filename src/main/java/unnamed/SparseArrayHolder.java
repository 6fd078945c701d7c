package unnamed;

import android.util.SparseArray;

/**
 * Holds two sizes, five sparse arrays and two cache slots. cacheA and cacheB start as null.
 */
public final class SparseArrayHolder {
    public final int sizeA;
    public final int sizeB;
    public final SparseArray entries1;
    public final SparseArray entries2;
    public final SparseArray entries3;
    public final SparseArray entries4;
    public final SparseArray entries5;
    public Object cacheA;
    public Object cacheB;

    public SparseArrayHolder(int i, int i2, byte b) {
        // All four branches do the same work, so b never changes the result. Any value of b,
        // including values outside 1 to 3, gives the same fields.
        switch (b) {
            case 1:
                // Both sizes are stored as given, with no range check. Every array starts empty.
                this.sizeA = i;
                this.sizeB = i2;
                this.entries1 = new SparseArray();
                this.entries2 = new SparseArray();
                this.entries3 = new SparseArray();
                this.entries4 = new SparseArray();
                this.entries5 = new SparseArray();
                break;
            case 2:
                this.sizeA = i;
                this.sizeB = i2;
                this.entries1 = new SparseArray();
                this.entries2 = new SparseArray();
                this.entries3 = new SparseArray();
                this.entries4 = new SparseArray();
                this.entries5 = new SparseArray();
                break;
            case 3:
                this.sizeA = i;
                this.sizeB = i2;
                this.entries1 = new SparseArray();
                this.entries2 = new SparseArray();
                this.entries3 = new SparseArray();
                this.entries4 = new SparseArray();
                this.entries5 = new SparseArray();
                break;
            default:
                this.sizeA = i;
                this.sizeB = i2;
                this.entries1 = new SparseArray();
                this.entries2 = new SparseArray();
                this.entries3 = new SparseArray();
                this.entries4 = new SparseArray();
                this.entries5 = new SparseArray();
                break;
        }
    }
}
