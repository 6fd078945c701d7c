/*
 * Binds a ControlledComposition and a MutableScatterSet so that each value passed to invoke is
 * forwarded with them to Recomposer.b. The constructor takes the set first, but the call passes
 * the composition first.
 */
package androidx.compose.runtime;

import androidx.collection.MutableScatterSet;

import kotlin.jvm.functions.Function1;

public final class r0_2 implements Function1 {
    public final ControlledComposition b;
    public final MutableScatterSet c;

    public r0_2(MutableScatterSet mutableScatterSet, ControlledComposition controlledComposition) {
        this.b = controlledComposition;
        this.c = mutableScatterSet;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Recomposer.b(this.b, this.c, obj);
    }
}
