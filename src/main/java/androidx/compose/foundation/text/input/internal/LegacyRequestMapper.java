/*
 * Maps one argument through a static helper chosen by the kind fixed at construction: 0 expects a
 * List for LegacyTextInputMethodRequest, 1 passes the argument uncast to SwipeableState, and any
 * other kind expects an nh_2 for mh_2.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.material.SwipeableState;

import com.inmobi.media.mh_2;
import com.inmobi.media.nh_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LegacyRequestMapper implements Function1 {
    public final int kind;

    public LegacyRequestMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return LegacyTextInputMethodRequest.c((List) obj);
            case 1:
                return SwipeableState.d(obj);
            default:
                return mh_2.a((nh_2) obj);
        }
    }
}
