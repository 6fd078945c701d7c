/*
 * Supplies a value chosen by the kind fixed at construction: kind 0 passes a TextLayoutState
 * target to a static helper on its class, and any other kind passes a vn_2 target to a static
 * helper on vn_2.
 */
package androidx.compose.foundation.text.input.internal;

import com.inmobi.media.vn_2;

import kotlin.jvm.functions.Function0;

public final class TextLayoutSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public TextLayoutSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextLayoutState.a((TextLayoutState) this.target);
            default:
                return vn_2.a((vn_2) this.target);
        }
    }
}
