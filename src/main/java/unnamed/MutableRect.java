/*
 * A mutable float rectangle given by its left, top, right and bottom edges. Callers can clip it by
 * intersection, test it for emptiness and translate it by a packed offset. The id byte records
 * which constructor built it and decides toString's format.
 */
package unnamed;

public final class MutableRect {
    /**
     * id is 0 for the no-argument constructor and 1 for the four-edge constructor. Only 0 prints
     * the edges in toString, and 1 uses Object's default text.
     */
    public final byte id;
    public float bottom;
    public float left;
    public float right;
    public float top;

    public MutableRect() {
        this.id = (byte) 0;
        this.left = 0.0f;
        this.top = 0.0f;
        this.right = 0.0f;
        this.bottom = 0.0f;
    }

    public void intersect(float left, float top, float right, float bottom) {
        // Keeps only the overlap with the given edges. For example, (0,0,10,10) intersected with
        // (5,5,20,20) becomes (5,5,10,10). With no overlap, left >= right or top >= bottom, which
        // isEmpty reports as empty.
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    public boolean isEmpty() {
        float left = this.left;
        float right = this.right;
        // The non-short-circuit | evaluates both comparisons. A zero width or zero height also
        // counts as empty.
        return left >= right | this.top >= this.bottom;
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.id) {
            case 0:
                String format = CollectionFactory.format(this.left);
                String format2 = CollectionFactory.format(this.top);
                String format3 = CollectionFactory.format(this.right);
                String format4 = CollectionFactory.format(this.bottom);
                return StringHelper.appendAndBuild(Messages.join("MutableRect(", format, ", ", format2, ", "), format3, ", ", format4, ")");
            default:
                return super.toString();
        }
    }

    public MutableRect(float left, float top, float right, float bottom) {
        this.id = (byte) 1;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final void offset(long delta) {
        // delta packs two floats' raw bits, with x in the high 32 bits and y in the low 32. For
        // example, the bits of 2.0f high and 3.0f low add 2 to left and right and 3 to top and
        // bottom.
        float dx = Float.intBitsToFloat((int) (delta >> 32));
        float dy = Float.intBitsToFloat((int) (delta & 4294967295L));
        this.left += dx;
        this.top += dy;
        this.right += dx;
        this.bottom += dy;
    }
}
