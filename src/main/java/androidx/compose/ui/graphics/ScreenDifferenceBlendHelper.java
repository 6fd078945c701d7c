/*
 * Static wrappers over android.graphics.BlendMode: one reads the ordinal of SCREEN, the other sets
 * DIFFERENCE on a Paint.
 */
package androidx.compose.ui.graphics;

public final class ScreenDifferenceBlendHelper {
    public static int screenBlendModeOrdinal() {
        return android.graphics.BlendMode.SCREEN.ordinal();
    }

    public static void setDifferenceBlendMode(android.graphics.Paint paint) {
        paint.setBlendMode(android.graphics.BlendMode.DIFFERENCE);
    }
}
