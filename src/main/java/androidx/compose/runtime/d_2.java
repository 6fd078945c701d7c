package androidx.compose.runtime;

import functions.BinaryFunction;

public final class d_2 implements BinaryFunction {
    @Override // functions.BinaryFunction
    public final Object invoke(Object p1, Object p2) {
        // p2 is unboxed, so it must be a non-null Integer.
        return ComposableSingletons$CompositionKt.b((Composer) p1, ((Integer) p2).intValue());
    }
}
