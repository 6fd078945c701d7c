/*
 * Static wrappers over android.graphics.BlendMode, available from API 29: one reads the ordinal of
 * CLEAR, the other sets EXCLUSION on a Paint.
 */
package androidx.compose.ui.graphics;

public final class ClearExclusionBlendHelper {
    public static int clearBlendModeOrdinal() {
        return android.graphics.BlendMode.CLEAR.ordinal();
    }

    public static void setExclusionBlendMode(android.graphics.Paint paint) {
        paint.setBlendMode(android.graphics.BlendMode.EXCLUSION);
    }
}
