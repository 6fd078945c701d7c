/*
 * Returns the enum ordinal of android.graphics.BlendMode.DST_ATOP.
 */
package androidx.compose.ui.graphics;

public final class DstAtopBlendHelper {
    public static int dstAtopBlendModeOrdinal() {
        return android.graphics.BlendMode.DST_ATOP.ordinal();
    }
}
