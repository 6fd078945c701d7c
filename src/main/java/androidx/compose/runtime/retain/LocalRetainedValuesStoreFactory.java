package androidx.compose.runtime.retain;

import functions.Factory;

/**
 * Holds no state, so every invoke calls the delegate again and nothing is cached in this class.
 */
public final class LocalRetainedValuesStoreFactory implements Factory {
    @Override // functions.Factory
    public final Object invoke() {
        return LocalRetainedValuesStoreKt.b();
    }
}
