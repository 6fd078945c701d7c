package unnamed;

import android.animation.TypeEvaluator;

public abstract class ColorEvaluator implements TypeEvaluator {

	/**
	 * Colour channels are decoded with exponent 2.2 before MathUtil.interpolate and re-encoded
	 * with 1/2.2 after; alpha skips the curve. Channel 128 decodes to about 0.22.
	 */
	public static Integer interpolateColor(float fraction, Integer startValue, Integer endValue) {

		float startA = ((startValue >> 24) & 0xff) / 255.0f;
		float startR = (float) Math.pow((((startValue >> 16) & 0xff) / 255.0f), 2.2);
		float startG = (float) Math.pow((((startValue >> 8) & 0xff) / 255.0f), 2.2);
		float startB = (float) Math.pow(((startValue & 0xff) / 255.0f), 2.2);
		float endR = (float) Math.pow((((endValue >> 16) & 0xff) / 255.0f), 2.2);
		float endG = (float) Math.pow((((endValue >> 8) & 0xff) / 255.0f), 2.2);
		float endB = (float) Math.pow(((endValue & 0xff) / 255.0f), 2.2);
		float a = MathUtil.interpolate((endValue >> 24 & 0xff) / 255.0f, startA, fraction, startA);
		float r = MathUtil.interpolate(endR, startR, fraction, startR);
		float g = MathUtil.interpolate(endG, startG, fraction, startG);
		float b = MathUtil.interpolate(endB, startB, fraction, startB);

		// Back from linear space to gamma space, packed as ARGB
		float red = (float) Math.pow(r, 0.45454545454545453d) * 255.0f;
		float green = (float) Math.pow(g, 0.45454545454545453d) * 255.0f;
		float blue = (float) Math.pow(b, 0.45454545454545453d) * 255.0f;
		int alpha = Math.round(a * 255.0f) << 24;
		int argb = Math.round(red) << 16 | alpha | Math.round(green) << 8;

		return Integer.valueOf(Math.round(blue) | argb);
	}
}
