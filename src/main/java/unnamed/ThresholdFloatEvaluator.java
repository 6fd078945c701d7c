/*
 * Interpolates between two Float values with FloatEvaluator and replaces any result below 0.1 with
 * 0.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ThresholdFloatEvaluator implements TypeEvaluator {
    public final FloatEvaluator floatEvaluator = new FloatEvaluator();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        float value = this.floatEvaluator.evaluate(fraction, (Float) startValue, (Float) endValue);
        // Negative results also become 0. Example: start 0, end 1 and fraction 0.05 give 0.05,
        // which is returned as 0.
        return value < 0.1f ? 0.0f : value;
    }
}
