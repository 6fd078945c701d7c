/*
 * Forwards a Composer and an unboxed Integer to ComposableSingletons$CompositionKt.a and returns
 * its result; a null p2 throws NullPointerException.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class e_2 implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ComposableSingletons$CompositionKt.a((Composer) p1, ((Integer) p2).intValue());
    }
}
