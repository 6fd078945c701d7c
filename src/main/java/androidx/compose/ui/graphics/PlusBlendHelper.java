/*
 * Returns the enum ordinal of android.graphics.BlendMode.PLUS.
 */
package androidx.compose.ui.graphics;

public final class PlusBlendHelper {
    public static int plusBlendModeOrdinal() {
        return android.graphics.BlendMode.PLUS.ordinal();
    }
}
