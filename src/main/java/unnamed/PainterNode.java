/*
 * A draw modifier node that paints a solid fill, then a brush layer at a given alpha, then the
 * node's own content on top. With the default shape it draws plain rectangles. For any other shape
 * it resolves an outline once per size, layout direction and shape, caches it, and fills that
 * outline by its kind: rect, rounded rect or path. resetState clears the cache, and the semantics
 * hook publishes the same shape.
 */
package unnamed;

/**
 * drawContent reads size and layoutDirection only as cache keys; resetState and the non-default
 * branch of drawContent are the only places that write them.
 */
public final class PainterNode extends DrawModifierNode implements DrawModifier, LayoutAwareModifier, ColorFilterModifier {
    /**
     * Despite its name, this holds the fill color; when it equals Color2.UNSPECIFIED, no fill is
     * drawn.
     */
    public long offset;
    public AttributeValue painter;
    public float alpha;
    /**
     * The shape. It is compared by identity against Preconditions3.defaultBrush to choose the
     * plain-rectangle path, and by equality with previousBrush to decide whether the cached
     * outline is still valid.
     */
    public ShapeSpec brush;
    /**
     * Packed size from the last outline computation, compared with the draw scope's current size.
     */
    public long size;
    public LayoutDirection layoutDirection;
    /**
     * The outline from the last draw, reused while its size, direction and shape keys match.
     */
    public AdErrorMapper cachedPaint;
    public ShapeSpec previousBrush;
    /**
     * Hand-off slot: the lambda run by runSwitch leaves the new outline here for drawContent to
     * pick up.
     */
    public AdErrorMapper pendingPaint;

    /**
     * Drops the cached outline and all three cache keys, then calls NodeOps.invalidate on this
     * node, so stale geometry is not reused after a reset.
     */
    @Override
    public final void resetState() {
        // Marks the cached size as unset
        this.size = 9205357640488583168L;
        this.layoutDirection = null;
        this.cachedPaint = null;
        this.previousBrush = null;
        NodeOps.invalidate(this);
    }

    @Override
    public final void drawContent(ContentDrawScope contentDrawScope) {
        DrawScopeBridge drawScopeBridge = contentDrawScope.bridge;
        // With the default shape, the fill and brush cover the full draw bounds, and no outline is
        // built or cached.
        if (this.brush == Preconditions3.defaultBrush) {
            if (!ColorOps.isSame(this.offset, Color2.UNSPECIFIED)) {
                DrawScopeBridge.drawRectWithDefaults(contentDrawScope, this.offset, 0L, 0.0F, null, 126);
            }
            AttributeValue painter = this.painter;
            if (painter != null) {
                DrawScopeBridge.drawImageWithDefaults(contentDrawScope, painter, 0L, 0L, this.alpha, null, 118);
            }
        } else {
            FillStyle style = FillStyle.INSTANCE;
            AdErrorMapper outline;
            // Reuse the cached outline while size, layout direction and shape are unchanged
            if (SizeOps.isSame(drawScopeBridge.getSize(), this.size)
                    && contentDrawScope.getLayoutDirection() == this.layoutDirection
                    && Checks.areEqual(this.previousBrush, this.brush)) {
                outline = this.cachedPaint;
            } else {
                // drawContent reads pendingPaint as soon as runSwitch returns, so it relies on the
                // lambda storing the new outline there before returning.
                ResultKt.runSwitch(this, new NodeLambda(this, contentDrawScope, (byte) 4));
                outline = this.pendingPaint;
                // Cleared so the slot never carries an outline over into a later computation.
                this.pendingPaint = null;
            }
            // The cache keys are stored even on a cache hit, which keeps them in step with the
            // outline just used.
            this.cachedPaint = outline;
            this.size = drawScopeBridge.getSize();
            this.layoutDirection = contentDrawScope.getLayoutDirection();
            this.previousBrush = this.brush;
            if (!ColorOps.isSame(this.offset, Color2.UNSPECIFIED)) {
                long color = this.offset;
                // A ValueWrapper outline is a plain rectangle, filled at its top-left with its
                // size.
                if (outline instanceof ValueWrapper) {
                    RectBounds rect = ((ValueWrapper) outline).rect;
                    float left = rect.left;
                    float top = rect.top;
                    long leftBits = Float.floatToRawIntBits(left);
                    // Two floats packed into one long: x in the high half, y in the low half
                    contentDrawScope.drawColorRect(color, Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32,
                            Geometry.sizeOf(rect), 1.0F, style, null, 3);
                } else if (outline instanceof RoundedOutline) {
                    RoundedOutline rounded = (RoundedOutline) outline;
                    OutlinePath path = rounded.path;
                    if (path != null) {
                        contentDrawScope.drawColorPath(path, color, style);
                    } else {
                        RoundRectBounds roundRect = rounded.roundRect;
                        // Only the x radius of the bottom-left corner is read (the high 32 bits)
                        // and is used for every corner; the other corner radii are not read.
                        float radius = Float.intBitsToFloat((int) (roundRect.bottomLeftRadius >> 32));
                        float left = roundRect.left;
                        float top = roundRect.top;
                        long leftBits = Float.floatToRawIntBits(left);
                        long topLeft = Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32;
                        float width = roundRect.getWidth();
                        float height = roundRect.getHeight();
                        // Width goes in the high 32 bits and height in the low, the same layout as
                        // the top-left offset: 100 by 40 packs the float bits of 100 above those
                        // of 40.
                        long roundRectSize = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
                        long radiusBits = Float.floatToRawIntBits(radius);
                        // The corner radius goes into both halves of the long, so x and y radii
                        // are equal.
                        contentDrawScope.drawColorRoundRect(color, topLeft, roundRectSize,
                                Float.floatToRawIntBits(radius) & 0xffffffffL | radiusBits << 32, style);
                    }
                } else {
                    // A PathOutline fills its path; any other outline type returns here, which
                    // skips the brush layer and drawContent as well.
                    if (!(outline instanceof PathOutline)) {
                        io.bidmachine.g.a();
                        return;
                    }
                    contentDrawScope.drawColorPath(((PathOutline) outline).path, color, style);
                }
            }
            AttributeValue painter = this.painter;
            if (painter != null) {
                float alpha = this.alpha;
                // The brush layer follows the same per-kind dispatch as the fill, but uses the
                // painter and the node's alpha instead of a solid color.
                if (outline instanceof ValueWrapper) {
                    RectBounds rect = ((ValueWrapper) outline).rect;
                    float left = rect.left;
                    float top = rect.top;
                    long leftBits = Float.floatToRawIntBits(left);
                    contentDrawScope.drawBrushRect(painter, Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32,
                            Geometry.sizeOf(rect), alpha, style);
                } else {
                    OutlinePath path;
                    if (outline instanceof RoundedOutline) {
                        RoundedOutline rounded = (RoundedOutline) outline;
                        path = rounded.path;
                        if (path == null) {
                            RoundRectBounds roundRect = rounded.roundRect;
                            float radius = Float.intBitsToFloat((int) (roundRect.bottomLeftRadius >> 32));
                            float left = roundRect.left;
                            float top = roundRect.top;
                            long leftBits = Float.floatToRawIntBits(left);
                            long topLeft = Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32;
                            float width = roundRect.getWidth();
                            float height = roundRect.getHeight();
                            contentDrawScope.drawBrushRoundRect(painter, topLeft,
                                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(radius) << 32
                                    | Float.floatToRawIntBits(radius) & 0xffffffffL, alpha, style);
                        } else {
                            contentDrawScope.drawBrushPath(path, painter, alpha, style, 3);
                        }
                    } else {
                        if (!(outline instanceof PathOutline)) {
                            io.bidmachine.g.a();
                            return;
                        }
                        path = ((PathOutline) outline).path;
                        contentDrawScope.drawBrushPath(path, painter, alpha, style, 3);
                    }
                }
            }
        }
        // Runs last, so the node's child content is drawn over the fill and brush layers.
        contentDrawScope.drawContent();
    }

    /**
     * Exposes the current shape as semantics, so it matches the shape used for drawing.
     */
    @Override
    public final void fix(SemanticsReceiver receiver) {
        SemanticsProps.setShape(receiver, this.brush);
    }

    /**
     * The node has no intrinsic size of its own; it only decorates the bounds it is given.
     */
    @Override
    public final boolean hasIntrinsicSize() {
        return false;
    }
}
