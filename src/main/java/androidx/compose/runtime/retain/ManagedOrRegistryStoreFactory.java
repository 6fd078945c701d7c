/*
 * A no-argument function that picks one of two suppliers by a kind code fixed at construction, so
 * one class can serve two call sites.
 */
package androidx.compose.runtime.retain;

import kotlin.jvm.functions.Function0;

import values.ProvidedValue;
import values.ValueProviders;

public final class ManagedOrRegistryStoreFactory implements Function0 {
    /**
     * Set once by the constructor; 0 selects ManagedRetainedValuesStoreKt.a(), and every other
     * value reads ValueProviders.provider instead.
     */
    public final int kind;

    public ManagedOrRegistryStoreFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ManagedRetainedValuesStoreKt.a();
            default:
                // Any nonzero kind, such as 1 or -1, lands here.
                return (ProvidedValue) ValueProviders.provider.get();
        }
    }
}
