/*
 * Holds shared defaults for an indicator: a position animation spec, filled and outlined border
 * strokes with an unspecified colour and NaN width, and three preset sizes. create builds a stroke
 * from option bits and returns one of the shared instances when the defaults apply.
 */
package unnamed;

public abstract class IndicatorDefaults {

    public static final AnimationSpecHolder PositionAnimationSpec = new AnimationSpecHolder(new DeferredSupplier((byte) 19), (byte) 0);

    public static final BorderStroke filledStyle;
    public static final IndicatorSize largeSize;
    public static final BorderStroke outlinedStyle;
    public static final IndicatorSize mediumSize;
    public static final IndicatorSize smallSize;

    static {
        long j = Color2.UNSPECIFIED;
        filledStyle = new BorderStroke(j, Float.NaN, true);
        outlinedStyle = new BorderStroke(j, Float.NaN, false);
        largeSize = new IndicatorSize(0.16f, 0.24f, 0.08f, 0.24f);
        mediumSize = new IndicatorSize(0.08f, 0.12f, 0.04f, 0.12f);
        smallSize = new IndicatorSize(0.08f, 0.12f, 0.04f, 0.1f);
    }

    /**
     * Bit 1 selects filled and bit 2 selects NaN width, otherwise 24; for example, i = 3 asks for
     * a filled stroke with NaN width. The shared instance is returned only when FloatComparator
     * treats that width as equal to NaN and the colour compares equal.
     */
    public static BorderStroke create(int i) {
        boolean z = (i & 1) != 0;
        float f = (i & 2) != 0 ? Float.NaN : 24.0f;
        long j = Color2.UNSPECIFIED;
        // Reuse the shared instances when the defaults apply
        if (!FloatComparator.equal(f, Float.NaN) || !ColorComparator.equal(j, j)) {
            return new BorderStroke(j, f, z);
        }
        return z ? filledStyle : outlinedStyle;
    }
}
