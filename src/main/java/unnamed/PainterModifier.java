/*
 * Layout and draw modifier that sizes and paints a Painter. measure chooses the constraints for
 * the wrapped content: the incoming maximum size when the size is fixed, otherwise a size derived
 * from the painter's intrinsic size. When sizeToIntrinsics is set, that size is scaled by
 * layoutDirectionScale. draw scales the painter's size to the canvas the same way, aligns it,
 * translates, paints with alpha and colorFilter, undoes the translation and then draws the
 * content. Sizes travel as longs holding the width's float bits in the high 32 bits and the
 * height's in the low 32 bits.
 */
package unnamed;

public final class PainterModifier extends ElementNode implements LayoutModifier, DrawModifier {
    public Painter painter;
    public boolean sizeToIntrinsics;
    public BiasAlignment alignment;
    public TypeDispatcher layoutDirectionScale;
    public float alpha;
    public ColorFilter colorFilter;

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final MeasureResult measure(ScrollConsumed measureScope, Measurable measurable, long constraints) {
        // Tight means both axes have a single allowed size; bounded means both axes have a finite
        // maximum.
        boolean hasSpecifiedSize = Constraints.hasTightWidth(constraints) && Constraints.hasTightHeight(constraints);
        boolean hasFixedSize = Constraints.hasBoundedWidth(constraints) && Constraints.hasBoundedHeight(constraints);
        long constraintsForMeasure;
        // This path measures at the incoming maximum width and height. It is taken whenever both
        // axes are tight, or when both are bounded and intrinsic sizing does not apply.
        if ((!sizeToIntrinsics || painter.intrinsicSize() == 9205357640488583168L) && hasFixedSize || hasSpecifiedSize) {
            constraintsForMeasure = Constraints.packConstraints(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), constraints);
        } else {
            long intrinsicSize;
            long originalSize = painter.intrinsicSize();
            // An axis whose intrinsic size is not finite falls back to the smallest size the
            // constraints allow.
            int measuredWidth = hasFiniteWidth(originalSize) ? Math.round(Float.intBitsToFloat((int) (originalSize >> 32))) : Constraints.minWidth(constraints);
            int measuredHeight = hasFiniteHeight(originalSize) ? Math.round(Float.intBitsToFloat((int) (originalSize & 0xffffffffL))) : Constraints.minHeight(constraints);
            int constrainedWidth = ConstraintsHelper.constrainWidth(measuredWidth, constraints);
            int constrainedHeight = ConstraintsHelper.constrainHeight(measuredHeight, constraints);
            // width in the high 32 bits, height in the low 32 bits
            long constrainedSize = (long) Float.floatToRawIntBits(constrainedWidth) << 32 | Float.floatToRawIntBits(constrainedHeight) & 0xffffffffL;
            // Sizing to intrinsics uses the painter's size on each finite axis and the constrained
            // size on each other axis. That size is then multiplied by the factor
            // layoutDirectionScale gives for fitting it into constrainedSize. A zero constrained
            // width or height short-circuits to 0L, so no factor is computed against an empty box.
            if (sizeToIntrinsics && painter.intrinsicSize() != 9205357640488583168L) {
                float intrinsicWidth = !PainterModifier.hasFiniteWidth(painter.intrinsicSize()) ? Float.intBitsToFloat((int) (constrainedSize >> 32)) : Float.intBitsToFloat((int) (painter.intrinsicSize() >> 32));
                float intrinsicHeight = !PainterModifier.hasFiniteHeight(painter.intrinsicSize()) ? Float.intBitsToFloat((int) (constrainedSize & 0xffffffffL)) : Float.intBitsToFloat((int) (painter.intrinsicSize() & 0xffffffffL));
                long intrinsicWidthBits = Float.floatToRawIntBits(intrinsicWidth);
                intrinsicSize = Float.floatToRawIntBits(intrinsicHeight) & 0xffffffffL | intrinsicWidthBits << 32;
                constrainedSize = Float.intBitsToFloat((int) (constrainedSize >> 32)) != 0.0f && Float.intBitsToFloat((int) (constrainedSize & 0xffffffffL)) != 0.0f ? Preconditions2.multiplyPacked(intrinsicSize, this.layoutDirectionScale.scale(intrinsicSize, constrainedSize)) : 0L;
            }
            // The possibly scaled size is rounded per axis, passed through the constraint helpers
            // again, and packed into the constraints used to measure.
            measuredWidth = ConstraintsHelper.constrainWidth(Math.round(Float.intBitsToFloat((int) (constrainedSize >> 32))), constraints);
            measuredHeight = ConstraintsHelper.constrainHeight(Math.round(Float.intBitsToFloat((int) (constrainedSize & 0xffffffffL))), constraints);
            constraintsForMeasure = Constraints.packConstraints(measuredWidth, measuredHeight, constraints);
        }
        // The wrapped content is measured with the chosen constraints, and this node reports
        // exactly the measured width and height.
        SizedLayout placeable = measurable.measure(constraintsForMeasure);
        return measureScope.layout(placeable.width, placeable.height, EmptyMaps.EMPTY, new BufferOperationInvoker(placeable, (byte) 2));
    }

    @Override
    public final void draw(DrawScope scope) {
        PaintDrawScope paintScope = scope.canvasScope;
        long intrinsicSize = this.painter.intrinsicSize();
        // Each axis without a finite intrinsic size takes the canvas size. For example, an
        // intrinsic width of 40 with a non-finite height on a 200x100 canvas gives a draw size of
        // 40x100.
        float drawWidth = hasFiniteWidth(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize >> 32)) : Float.intBitsToFloat((int) (paintScope.getSize() >> 32));
        float drawHeight = hasFiniteHeight(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize & 0xffffffffL)) : Float.intBitsToFloat((int) (paintScope.getSize() & 0xffffffffL));
        long drawSize = (long) Float.floatToRawIntBits(drawWidth) << 32 | Float.floatToRawIntBits(drawHeight) & 0xffffffffL;
        // A zero canvas width or height gives size 0L; otherwise the draw size is multiplied by
        // the factor layoutDirectionScale gives for fitting it into the canvas.
        long size = Float.intBitsToFloat((int) (paintScope.getSize() >> 32)) != 0.0f && Float.intBitsToFloat((int) (paintScope.getSize() & 0xffffffffL)) != 0.0f ? Preconditions2.multiplyPacked(drawSize, this.layoutDirectionScale.scale(drawSize, paintScope.getSize())) : 0L;
        // Alignment works on integer sizes, so both the scaled size and the canvas size are
        // rounded per axis and repacked before the offset is computed for the current layout
        // direction.
        long position = this.alignment.align(
                (long) Math.round(Float.intBitsToFloat((int) (size >> 32))) << 32
                        | Math.round(Float.intBitsToFloat((int) (size & 0xffffffffL))) & 0xffffffffL,
                (long) Math.round(Float.intBitsToFloat((int) (paintScope.getSize() >> 32))) << 32
                        | Math.round(Float.intBitsToFloat((int) (paintScope.getSize() & 0xffffffffL))) & 0xffffffffL,
                scope.getLayoutDirection());
        // The aligned offset holds the int x in its high 32 bits and the int y in its low 32 bits;
        // both are converted to float for translate.
        float dx = (int) (position >> 32);
        float dy = (int) (position & 0xffffffffL);
        ((DrawTransform) paintScope.drawContext.transform).translate(dx, dy);
        // The finally block undoes the translation even if painter.draw throws, so later drawing
        // is not shifted. drawContent then runs on the untranslated canvas, over the painter's
        // output.
        try {
            this.painter.draw(scope, size, this.alpha, this.colorFilter);
        } finally {
            ((DrawTransform) paintScope.drawContext.transform).translate(-dx, -dy);
        }
        scope.drawContent();
    }

    public static boolean hasFiniteHeight(long packed) {
        // Returns false for the same packed constant that measure checks. Otherwise it clears the
        // sign bit of the low 32 bits before comparing with 2139095040, so a negative height
        // passes exactly when its positive counterpart does.
        return !OffsetPacked.packedEquals(packed, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed & 0xffffffffL))) & Integer.MAX_VALUE) < 2139095040;
    }

    public static boolean hasFiniteWidth(long packed) {
        // Applies the same check as hasFiniteHeight to the width stored in the high 32 bits.
        return !OffsetPacked.packedEquals(packed, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed >> 32))) & Integer.MAX_VALUE) < 2139095040;
    }

    @Override
    public final String toString() {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }
}
