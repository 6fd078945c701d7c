package androidx.compose.ui.graphics;

public final class BlendModeColorFilterHelper {
    /**
     * color is a packed color int. BlendModeColorFilter needs API 29.
     */
    public static android.graphics.BlendModeColorFilter createBlendModeColorFilter(int color, android.graphics.BlendMode blendMode) {
        return new android.graphics.BlendModeColorFilter(color, blendMode);
    }
}
