/*
 * Places a measured SizedLayout in a DrawScope. Kind 1 centres it inside a box of width x and
 * height y, and every other kind places it at offset (x, y).
 */
package unnamed;

public final class DrawAction implements ValueTransform {
    public final byte kind;
    public final int x;
    public final SizedLayout size;
    public final int y;

    public DrawAction(int x, SizedLayout size, int y) {
        this.kind = (byte) 1;
        this.x = x;
        this.size = size;
        this.y = y;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int y = this.y;
        int x = this.x;
        SizedLayout size = this.size;
        DrawScope g = (DrawScope) obj;
        switch (this.kind) {
            case 0:
                DrawScope.place(g, size, x, y);
                return unit;
            case 1:
                // Each offset is half the free space, for example x=100 and measuredWidth=40 give
                // 30, while y=50 and measuredHeight=60 give -5, so content larger than the box
                // sticks out on both sides.
                DrawScope.place(g, size, BillingAction.roundToInt(((float) (x - size.measuredWidth)) / 2.0f), BillingAction.roundToInt(((float) (y - size.measuredHeight)) / 2.0f));
                return unit;
            default:
                DrawScope.place(g, size, x, y);
                return unit;
        }
    }

    /**
     * Unlike the other constructor, which fixes kind 1, this one takes the kind from the caller.
     */
    public DrawAction(SizedLayout size, int x, int y, byte kind) {
        this.kind = kind;
        this.size = size;
        this.x = x;
        this.y = y;
    }
}
