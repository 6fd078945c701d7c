/*
 * Base for drawable content. draw applies alpha, colour filter and layout direction changes,
 * insets the drawing area to the requested size, and calls the subclass's onDraw. Alpha and filter
 * are first offered to the subclass. When it declines, a lazily created layer paint carries them
 * and usesLayer makes draw render into an offscreen layer. The cached alpha, filter and direction
 * mean each change is applied only when it differs from the last call.
 */
package unnamed;

public abstract class Painter {

    /**
     * Created on first need and kept across calls, even after usesLayer turns false.
     */
    public PaintWrapper layer;
    public boolean usesLayer;
    public ColorFilterValue colorFilter;
    public float alpha = 1.0f;
    public LayoutDirectionType layoutDirection = LayoutDirectionType.Ltr;

    public abstract void onDraw(DrawScope scope);

    public abstract boolean applyAlpha(float alpha);

    public abstract boolean applyColorFilter(ColorFilterValue colorFilter);

    public void onLayoutDirectionChanged(LayoutDirectionType layoutDirection) {
    }

    public long intrinsicSize() {
        return 9205357640488583168L;
    }

    /**
     * size packs width in its high 32 bits and height in its low 32 bits as float bits.
     */
    public final void draw(DrawScope parentScope, long size, float alpha, ColorFilterValue colorFilter) {
        PaintDrawScope drawScope = parentScope.paintScope;

        DrawContext drawContext;
        RectangleUtils transformController;
        // Alpha 1 needs no layer, so usesLayer is cleared. Any other alpha is set on the layer
        // paint and turns layering on.
        if (this.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                PaintWrapper paintWrapper = this.layer;
                if (alpha == 1.0f) {
                    if (paintWrapper != null) {
                        paintWrapper.setAlpha2(alpha);
                    }
                    this.usesLayer = false;
                } else {
                    if (paintWrapper == null) {
                        paintWrapper = TaggedView.createPaint();
                        this.layer = paintWrapper;
                    }
                    paintWrapper.setAlpha2(alpha);
                    this.usesLayer = true;
                }
            }
            // Stored whether the subclass or the layer handled it, so an unchanged alpha skips
            // this block next time.
            this.alpha = alpha;
        }
        if (!Intrinsics.areEqual(this.colorFilter, colorFilter)) {
            if (!applyColorFilter(colorFilter)) {
                PaintWrapper paintWrapper2 = this.layer;
                // A null filter clears the layer paint's filter and turns layering off; a non-null
                // one turns it on.
                if (colorFilter == null) {
                    if (paintWrapper2 != null) {
                        paintWrapper2.setColorFilter2(null);
                    }
                    this.usesLayer = false;
                } else {
                    if (paintWrapper2 == null) {
                        paintWrapper2 = TaggedView.createPaint();
                        this.layer = paintWrapper2;
                    }
                    paintWrapper2.setColorFilter2(colorFilter);
                    this.usesLayer = true;
                }
            }
            this.colorFilter = colorFilter;
        }
        LayoutDirectionType layoutDirection = parentScope.getLayoutDirection();
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection);
            this.layoutDirection = layoutDirection;
        }
        // Example: a scope of 100x80 and a size of 60x50 give differences 40 and 30. These go to
        // resizeRect and are undone with negated values after drawing.
        float widthDiff = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - Float.intBitsToFloat((int) (size >> 32));
        float heightDiff = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) - Float.intBitsToFloat((int) (size & 4294967295L));
        drawContext = drawScope.drawContext;
        transformController = drawContext.transformController;
        ((MultiRoleDelegate) transformController).resizeRect(0.0f, 0.0f, widthDiff, heightDiff);
        // Alpha 0 or below draws nothing, but the resize is still undone below.
        if (alpha > 0.0f) {
            try {
                float f2 = 0.0f;
                // A width or height that is not positive also skips drawing.
                int opacity5 = Float.intBitsToFloat((int) (size >> 32)) > 0.0f ? 1 : 0;
                if (opacity5 != 0 && Float.intBitsToFloat((int) (size & 4294967295L)) > f2) {
                    if (this.usesLayer) {
                        float width = Float.intBitsToFloat((int) (size >> 32));
                        float height = Float.intBitsToFloat((int) (size & 4294967295L));
                        long packedWidth = Float.floatToRawIntBits(width);
                        // The layer spans from the origin to the packed width and height of size.
                        BoundsRect layoutInfo = SuspendHelper.packRect(0L,
                                Float.floatToRawIntBits(height) & 4294967295L | packedWidth << 32);
                        PaintContextKey canvas = drawScope.drawContext.getCanvas();
                        PaintWrapper paintWrapper3 = this.layer;
                        if (paintWrapper3 == null) {
                            paintWrapper3 = TaggedView.createPaint();
                            this.layer = paintWrapper3;
                        }
                        try {
                            canvas.pushLayer(layoutInfo, paintWrapper3);
                            onDraw(parentScope);
                        } finally {
                            canvas.pop();
                        }
                    } else {
                        onDraw(parentScope);
                    }
                }
            } catch (Throwable e) {
                // Undo the inset before the failure propagates
                ((MultiRoleDelegate) drawScope.drawContext.transformController).resizeRect(-0.0f, -0.0f, -widthDiff, -heightDiff);
                throw e;
            }
        }
        ((MultiRoleDelegate) drawScope.drawContext.transformController).resizeRect(-0.0f, -0.0f, -widthDiff, -heightDiff);
    }

}
