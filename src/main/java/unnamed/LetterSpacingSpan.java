/*
 * Applies one fixed letter spacing to the paint for both drawing and measuring, so measured widths
 * and line breaks match the drawn text.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Span that changes the letter spacing of text
 */
public final class LetterSpacingSpan extends MetricAffectingSpan {
   public final float letterSpacing;

   public LetterSpacingSpan(float letterSpacing) {
      this.letterSpacing = letterSpacing;
   }

   @Override
   public final void updateDrawState(TextPaint tp) {
      tp.setLetterSpacing(letterSpacing);
   }

   @Override
   public final void updateMeasureState(TextPaint p) {
      p.setLetterSpacing(letterSpacing);
   }
}
