/*
 * Static helpers for colors packed as ARGB ints.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {

    public static final ThreadLocal localHolder = new ThreadLocal();

    /**
     * Converts CIE XYZ (white at Y = 100) to an sRGB color. It applies the linear matrix, then the
     * sRGB curve: exponent 1/2.4 above 0.0031308 and a linear 12.92 slope below. Each channel is
     * then rounded and clamped to 0..255.
     */
    public static int xyzToColor(double x, double y, double z) {
        double linearR = (z * -0.4986d + (y * -1.5372d + x * 3.2406d)) / 100.0d;
        double linearG = (z * 0.0415d + (y * 1.8758d + x * -0.9689d)) / 100.0d;
        double linearB = (z * 1.057d + (y * -0.204d + x * 0.0557d)) / 100.0d;
        double red = linearR > 0.0031308d ? (Math.pow(linearR, 0.4166666666666667d) * 1.055d) - 0.055d : linearR * 12.92d;
        double green = linearG > 0.0031308d ? (Math.pow(linearG, 0.4166666666666667d) * 1.055d) - 0.055d : linearG * 12.92d;
        double blue = linearB > 0.0031308d ? (Math.pow(linearB, 0.4166666666666667d) * 1.055d) - 0.055d : linearB * 12.92d;
        int r = (int) Math.round(red * 255.0d);
        r = r < 0 ? 0 : Math.min(r, 255);
        int g = (int) Math.round(green * 255.0d);
        g = g < 0 ? 0 : Math.min(g, 255);
        int b = (int) Math.round(blue * 255.0d);
        return Color.rgb(r, g, b >= 0 ? Math.min(b, 255) : 0);
    }

    /**
     * Draws foreground over background with alpha compositing. Example: black at alpha 128 over
     * opaque white gives alpha 255, and each channel is (127 × 255 × 255) / (255 × 255) = 127.
     */
    public static int compositeColors(int background, int foreground) {
        int fgA = Color.alpha(foreground);
        int bgA = Color.alpha(background);
        int a = 255 - (((255 - bgA) * (255 - fgA)) / 255);
        return Color.argb(a, blendChannel(Color.red(background), bgA, Color.red(foreground), fgA, a), blendChannel(Color.green(background), bgA, Color.green(foreground), fgA, a), blendChannel(Color.blue(background), bgA, Color.blue(foreground), fgA, a));
    }

    public static int blendChannel(int bgC, int bgA, int fgC, int fgA, int a) {
        // A fully transparent result returns 0, which avoids dividing by zero.
        if (a == 0) {
            return 0;
        }
        return (fgC * 255 * fgA + (255 - fgA) * (bgC * bgA)) / (a * 255);
    }

    /**
     * Replaces the alpha byte and keeps the RGB bits, so 0xFF112233 with alpha 128 gives
     * 0x80112233. An alpha outside 0..255 logs an error and returns 0.
     */
    public static int withAlpha(int color, int alpha) {
        if (alpha >= 0 && alpha <= 255) {
            return (alpha << 24) | (color & 0xffffff);
        }
        ErrorLog.invalidArgument("alpha must be between 0 and 255.");
        return 0;
    }
}
