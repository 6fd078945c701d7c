/*
 * Single-argument callback that dispatches on kind. Kind 0 hands the captured SelectionManager and
 * the incoming LayoutCoordinates to SelectionManager.g. Any other kind hands the captured source
 * and the incoming native ad object to Uc.e.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.layout.LayoutCoordinates;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Uc;

import kotlin.jvm.functions.Function1;

public final class SelectionCoordinateMapper implements Function1 {
    public final int kind;
    public final Object source;

    public SelectionCoordinateMapper(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SelectionManager.g((SelectionManager) this.source, (LayoutCoordinates) obj);
            default:
                // Throws ClassCastException when kind is not 0 and the argument is not that native
                // ad type.
                InMobiNative nativeAd = (InMobiNative) obj;
                return Uc.e((Uc) this.source, nativeAd);
        }
    }
}
