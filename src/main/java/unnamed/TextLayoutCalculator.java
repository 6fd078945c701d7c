package unnamed;

/**
 * Turns a count into height constraints by measuring sample text once. computeOffset measures a
 * one-line sample and a two-line sample. The first value is used as the base, and the difference
 * between the two is used as the step for each further count. Both are cached in offsetValue and
 * scaleFactor, with NaN meaning not yet measured. The returned constraints keep the incoming
 * widths and maximum height and replace only the minimum height.
 */
public final class TextLayoutCalculator {
    public final TextSource textSource;
    public final FontRef fontProvider;
    public final DensityScale density;
    public final LayoutDirectionRef layoutDirection;
    public final FontRef measuredBounds;
    public float scaleFactor;
    public float offsetValue;

    public static TextLayoutCalculator sharedInstance;

    public TextLayoutCalculator(TextSource source, FontRef fontProvider, DensityScale density, LayoutDirectionRef layout) {
        this.textSource = source;
        this.fontProvider = fontProvider;
        this.density = density;
        this.layoutDirection = layout;
        FontRef fontRef = SuspendHelper.combine(fontProvider, source);
        this.measuredBounds = fontRef;
        // NaN marks both values as unmeasured, so the first computeOffset call performs the
        // measurement.
        scaleFactor = Float.NaN;
        offsetValue = Float.NaN;
    }

    public final long computeOffset(int graphemeCount, long constraints) {
        float offset = offsetValue;
        float totalWidth = scaleFactor;
        // Measured once from a one-line and a two-line sample, then cached
        if (Float.isNaN(offset) || Float.isNaN(totalWidth)) {
            TextMeasurement r0 = new TextMeasurement(
                    new TextQuery(SampleTexts.singleLineSample, measuredBounds, EmptyItems.INSTANCE, EmptyItems.INSTANCE, layoutDirection, density, false),
                    1, 1, ConstraintUtils.withDefaults(0, 0, 15));
            TextMeasurement r1 = new TextMeasurement(
                    new TextQuery(SampleTexts.twoLineSample, measuredBounds, EmptyItems.INSTANCE, EmptyItems.INSTANCE, layoutDirection, density, true),
                    2, 1, ConstraintUtils.withDefaults(0, 0, 15));
            offset = r0.value;
            totalWidth = r1.value - offset;
            offsetValue = offset;
            scaleFactor = totalWidth;
        }
        int targetIndex;
        if (graphemeCount != 1) {
            // Example: base 20, step 18 and a count of 3 give round(20 + 18*2) = 56. Negative
            // results become 0, and results above the constraints' maximum height are lowered to
            // it.
            targetIndex = Math.round(offset + totalWidth * (graphemeCount - 1));
            targetIndex = (targetIndex >= 0) ? targetIndex : 0;
            int maxIndex = LineUtils.maxHeight(constraints);
            if (targetIndex > maxIndex) {
                targetIndex = maxIndex;
            }
        } else {
            // A count of exactly 1 keeps the constraints' own minimum height instead of using the
            // measured base.
            targetIndex = LineUtils.minHeight(constraints);
        }
        int minWidth = LineUtils.minWidth(constraints);
        int maxWidth = LineUtils.maxWidth(constraints);
        int maxSize = LineUtils.maxHeight(constraints);
        return ConstraintUtils.create(minWidth, maxWidth, targetIndex, maxSize);
    }
}
