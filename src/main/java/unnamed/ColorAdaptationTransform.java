/*
 * Converts packed colors from one RGB space to another through a single 3x3 matrix built in the
 * constructor. The matrix maps source linear RGB to XYZ and, when the two white points differ,
 * adapts both sides to a reference white before going to destination linear RGB. transform decodes
 * the channels with the source transfer function, multiplies by the matrix, re-encodes with the
 * destination transfer function and keeps alpha unchanged.
 */
package unnamed;

public final class ColorAdaptationTransform extends ColorConnector {
    public final float[] chromaticAdaptation;

	public final RgbSpace sourceSpace;
    public final RgbSpace destSpace;

    public ColorAdaptationTransform(RgbSpace source, RgbSpace dest) {
        super(dest, source, dest, null);
        sourceSpace = source;
        destSpace = dest;

        float[] cd = (float[]) ChromaticAdaptations.DEFAULT.matrix;

        float[] m1 = source.toXyz;
        float[] m2 = dest.fromXyz;
        float[] c;
        float[] ma;
        WhitePointValue s = source.whitePoint;
        // When the white points match, no adaptation is needed. The matrix is then simply the
        // destination fromXyz multiplied by the source toXyz.
        if (FlowFactory.matches(s, dest.whitePoint)) {
            c = m2;
            c = FlowFactory.multiply(c, m1);
        } else {
            float[] w1 = s.toXyz();
            float[] w2 = dest.whitePoint.toXyz();

            ma = m1;
            // When the source white differs from the reference white, an adaptation from the
            // source white to the literal reference XYZ triple is applied after source toXyz.
            if (!FlowFactory.matches(s, Preconditions3.REFERENCE_WHITE)) {
                float[] inverse = FlowFactory.adaptation(cd, w1, new float[]{0.964212f, 1.0f, 0.825188f});
                ma = FlowFactory.multiply(inverse, m1);
            }
            WhitePointValue w = dest.whitePoint;
            float[] i;
            // The destination side builds its own toXyz adapted to the reference white and then
            // inverts it, so the composite ends in destination RGB. If the destination white is
            // already the reference white, fromXyz is used directly.
            if (!FlowFactory.matches(w, Preconditions3.REFERENCE_WHITE)) {
                float[] inverse = FlowFactory.adaptation(cd, w2, new float[]{0.964212f, 1.0f, 0.825188f});
                inverse = FlowFactory.multiply(inverse, dest.toXyz);
                i = FlowFactory.invert(inverse);
            } else {
                i = m2;
            }
            c = FlowFactory.multiply(i, ma);
        }
        chromaticAdaptation = c;


    }

    @Override
    public final long transform(long colorValue) {
        float color0 = Color2.red(colorValue);
        float color1 = Color2.green(colorValue);
        float color2 = Color2.blue(colorValue);
        float alpha = Color2.alpha(colorValue);

        TransferFunction linearize = sourceSpace.toLinear;
        float r = (float) linearize.apply((float) color0);
        float g = (float) linearize.apply((float) color1);
        float b = (float) linearize.apply((float) color2);

        // The matrix is stored column-major: elements 0, 3 and 6 form the first row. For an
        // identity matrix, (r, g, b) passes through unchanged.
        float r2 = this.chromaticAdaptation[0] * r + this.chromaticAdaptation[3] * g + this.chromaticAdaptation[6] * b;
        float g2 = this.chromaticAdaptation[1] * r + this.chromaticAdaptation[4] * g + this.chromaticAdaptation[7] * b;
        float b2 = this.chromaticAdaptation[2] * r + this.chromaticAdaptation[5] * g + this.chromaticAdaptation[8] * b;

        RgbSpace destination = this.destSpace;

        TransferFunction encode = destination.fromLinear;
        // Alpha bypasses both transfer functions and the matrix, and the result is tagged with the
        // destination space.
        return ColorFactory.create((float) encode.apply(r2),(float) encode.apply(g2),(float) encode.apply(b2),alpha, destination);

    }

}
