/*
 * Captures a RememberManager and a SlotWriter so that ComposerImplKt.b can be called with only an
 * int and a value.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class l implements Function2 {
    public final RememberManager b;
    public final SlotWriter c;

    public l(SlotWriter slotWriter, RememberManager rememberManager) {
        this.b = rememberManager;
        this.c = slotWriter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // p1 is unboxed, so it must be a non-null Integer.
        return ComposerImplKt.b(this.b, this.c, ((Integer) p1).intValue(), p2);
    }
}
