package androidx.compose.runtime;

import functions.BinaryFunction;

public final class t implements BinaryFunction {
    public final BinaryFunction b;
    public final int c;

    /**
     * i is kept in c and forwarded on every call; p2 must be a non-null Integer.
     */
    public t(int i, BinaryFunction content) {
        this.b = content;
        this.c = i;
    }

    @Override // functions.BinaryFunction
    public final Object invoke(Object p1, Object p2) {
        return EffectsKt.a(this.b, this.c, (Composer) p1, ((Integer) p2).intValue());
    }
}
