/*
 * Captures a Function2 content and an int so that invoke can pass both, along with the Composer
 * and unboxed Integer it receives, to EffectsKt.a.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class t implements Function2 {
    public final Function2 b;
    public final int c;

    public t(int i, Function2 content) {
        this.b = content;
        this.c = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return EffectsKt.a(this.b, this.c, (Composer) p1, ((Integer) p2).intValue());
    }
}
