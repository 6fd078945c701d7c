package androidx.compose.ui.graphics;

public final class BlendModeColorFilterHelper {
    /**
     * i is a packed color int. BlendModeColorFilter needs API 29.
     */
    public static android.graphics.BlendModeColorFilter createBlendModeColorFilter(int i, android.graphics.BlendMode blendMode) {
        return new android.graphics.BlendModeColorFilter(i, blendMode);
    }
}
