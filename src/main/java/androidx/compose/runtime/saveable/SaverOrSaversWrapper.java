/*
 * A Function2 that forwards to one of two helpers chosen by a kind code set once in the
 * constructor. Both branches cast the first argument to SaverScope.
 */
package androidx.compose.runtime.saveable;

import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.Savers_androidKt;

import kotlin.jvm.functions.Function2;

public final class SaverOrSaversWrapper implements Function2 {
    /**
     * 0 calls SaverKt.a with the second argument uncast; any other value requires a
     * PlatformParagraphStyle second argument.
     */
    public final int kind;

    public SaverOrSaversWrapper(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return SaverKt.a((SaverScope) obj, obj2);
            default:
                return Savers_androidKt.d((SaverScope) obj, (PlatformParagraphStyle) obj2);
        }
    }
}
