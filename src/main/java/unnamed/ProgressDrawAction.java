/*
 * Draw callback that first draws the node's own content, then draws the painter in one of three
 * ways chosen from its fixed parameters. It always returns UnitResult.INSTANCE.
 */
package unnamed;

public final class ProgressDrawAction implements ValueTransform {
    public final AttributeValue painter;
    public final long rangeEnd;
    public final long rangeStart;
    public final OutlineStyle shape;
    public final boolean showStartingGap;
    public final long size;
    public final float spaceBetween;
    public final float strokeWidth;

    public ProgressDrawAction(boolean showStartingGap, AttributeValue painter, long size, float spaceBetween, float strokeWidth, long rangeStart, long rangeEnd, OutlineStyle shape) {
        this.showStartingGap = showStartingGap;
        this.painter = painter;
        this.size = size;
        this.spaceBetween = spaceBetween;
        this.strokeWidth = strokeWidth;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj) {
        NodeDrawScope nodeScope = (NodeDrawScope) (ContentScope) obj;
        nodeScope.drawContent();
        CanvasScope canvasScope = nodeScope.canvasScope;
        boolean z = this.showStartingGap;
        AttributeValue attributeValue = this.painter;
        long packedSize = this.size;
        // With showStartingGap set, the painter is drawn at the full packed size, passing 0 where
        // the last branch passes rangeStart and rangeEnd, and no shape.
        if (z) {
            DrawScopeBridge.drawWithDefaults(nodeScope, attributeValue, 0L, 0L, packedSize, null, 246);
        } else if (Float.intBitsToFloat((int) (packedSize >> 32)) < this.spaceBetween) {
            float inset = this.strokeWidth;
            // The clip insets the canvas by strokeWidth on every side: a 100 by 40 canvas with
            // strokeWidth 4 clips to 4, 4, 96, 36.
            float right = Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)) - inset;
            float bottom = Float.intBitsToFloat((int) (canvasScope.getSize() & 4294967295L)) - inset;
            MultiPurposeHelper h = canvasScope.drawContext;
            long savedOffset = h.getStartOffset();
            h.getRetryPolicy().save();
            try {
                ((MultiPurposeHelper) ((MultiRoleDelegate) h.primary).owner).getRetryPolicy().clipRect(inset, inset, right, bottom, 0);
                DrawScopeBridge.drawWithDefaults(nodeScope, attributeValue, 0L, 0L, packedSize, null, 246);
            } finally {
                h.getRetryPolicy().restore();
                h.setStartOffset(savedOffset);
            }
        } else {
            // Otherwise the size is shrunk by spaceBetween, and the painter is drawn with
            // rangeStart, rangeEnd and the stored shape.
            long shrunkSize = AppUtils.shrinkPackedSize(packedSize, this.spaceBetween);
            DrawScopeBridge.drawWithDefaults(nodeScope, attributeValue, this.rangeStart, this.rangeEnd, shrunkSize, this.shape, 208);
        }
        return UnitResult.INSTANCE;
    }
}
