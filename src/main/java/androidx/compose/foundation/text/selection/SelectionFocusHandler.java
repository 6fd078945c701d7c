/*
 * Single-argument callback chosen by kind. Kind 0 passes the captured SelectionManager and an
 * incoming FocusState to SelectionManager.n. Any other kind passes the captured source and the
 * incoming native ad object to Uc.d.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.focus.FocusState;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Uc;

import kotlin.jvm.functions.Function1;

public final class SelectionFocusHandler implements Function1 {
    public final int kind;
    public final Object source;

    public SelectionFocusHandler(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SelectionManager.n((SelectionManager) this.source, (FocusState) obj);
            default:
                // For non-zero kinds, the argument must be that native ad type or the cast throws.
                InMobiNative nativeAd = (InMobiNative) obj;
                return Uc.d((Uc) this.source, nativeAd);
        }
    }
}
