/*
 * A supplier that picks its result by b: 0 delegates to the provider's p, 1 builds a new
 * ValueWrapper around DefaultValue.INSTANCE on each call, and any other value reads
 * ComponentRegistry.holder.
 */
package androidx.window.embedding;

import components.Component;
import components.ComponentRegistry;

import kotlin.jvm.functions.Function0;

import values.DefaultValue;
import values.ValueWrapper;

public final class c1_2 implements Function0 {
    public final int b;

    public c1_2(int i) {
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.p();
            case 1:
                return new ValueWrapper(DefaultValue.INSTANCE);
            default:
                // The cast throws ClassCastException if the holder contains anything other than a
                // Component.
                return (Component) ComponentRegistry.holder.get();
        }
    }
}
