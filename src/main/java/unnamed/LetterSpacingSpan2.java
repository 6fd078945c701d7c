/*
 * Applies a fixed letter spacing given in pixels. TextPaint expects spacing in ems, so the pixel
 * value is divided by the text size times the horizontal scale, and this is done for both drawing
 * and measurement.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan2 extends MetricAffectingSpan {
    public final float letterSpacingPx;

    public LetterSpacingSpan2(final float letterSpacingPx) {
        super();
        this.letterSpacingPx = letterSpacingPx;
    }

    @Override
    public void updateDrawState(final TextPaint textPaint) {
        final float textSize = textPaint.getTextSize();
        final float scaledTextSize = textSize * textPaint.getTextScaleX();
        // A zero scaled size would divide by zero, so the paint is left as it is. For example, 2
        // px at size 20 and scale 1 gives 0.1 em.
        if (scaledTextSize == 0.0f) {
            return;
        }
        textPaint.setLetterSpacing(this.letterSpacingPx / scaledTextSize);
    }

    @Override
    public void updateMeasureState(final TextPaint textPaint) {
        // Measurement has to match drawing, or the measured layout width would differ from the
        // drawn text.
        final float textSize = textPaint.getTextSize();
        final float scaledTextSize = textSize * textPaint.getTextScaleX();
        if (scaledTextSize == 0.0f) {
            return;
        }
        textPaint.setLetterSpacing(this.letterSpacingPx / scaledTextSize);
    }
}
