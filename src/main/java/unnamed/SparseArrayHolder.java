/*
 * Holds two sizes given at construction, five empty SparseArray tables and two untyped cache slots
 * that start as null.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseArrayHolder {
    /**
     * sizeA and sizeB are stored as passed, with no range check; the SparseArrays are created
     * without them.
     */
    public final int sizeA;
    public final int sizeB;
    public final SparseArray entries1;
    public final SparseArray entries2;
    public final SparseArray entries3;
    public final SparseArray entries4;
    public final SparseArray entries5;
    /**
     * cacheA and cacheB are the only fields that can be reassigned after construction.
     */
    public Object cacheA;
    public Object cacheB;

    public SparseArrayHolder(int sizeA, int sizeB, byte variant) {
        // All four branches do the same work, so variant never changes the result. Any value of
        // variant, including values outside 1 to 3, gives the same fields.
        switch (variant) {
            case 1:
                this.sizeA = sizeA;
                this.sizeB = sizeB;
                this.entries1 = new SparseArray();
                this.entries2 = new SparseArray();
                this.entries3 = new SparseArray();
                this.entries4 = new SparseArray();
                this.entries5 = new SparseArray();
                break;
            case 2:
                this.sizeA = sizeA;
                this.sizeB = sizeB;
                this.entries1 = new SparseArray();
                this.entries2 = new SparseArray();
                this.entries3 = new SparseArray();
                this.entries4 = new SparseArray();
                this.entries5 = new SparseArray();
                break;
            case 3:
                this.sizeA = sizeA;
                this.sizeB = sizeB;
                this.entries1 = new SparseArray();
                this.entries2 = new SparseArray();
                this.entries3 = new SparseArray();
                this.entries4 = new SparseArray();
                this.entries5 = new SparseArray();
                break;
            default:
                this.sizeA = sizeA;
                this.sizeB = sizeB;
                this.entries1 = new SparseArray();
                this.entries2 = new SparseArray();
                this.entries3 = new SparseArray();
                this.entries4 = new SparseArray();
                this.entries5 = new SparseArray();
                break;
        }
    }
}
