package androidx.compose.runtime.retain;

import com.moloco.sdk.internal.p;

import functions.Factory;

public final class RetainedValuesStoreRegistryFactory implements Factory {
    /**
     * Only 0 selects the first branch; any other value falls through to the second.
     */
    public final int kind;

    public RetainedValuesStoreRegistryFactory(int i) {
        this.kind = i;
    }

    @Override // functions.Factory
    public final Object invoke() {
        switch (kind) {
            case 0:
                return RetainedValuesStoreRegistryKt.a();
            default:
                return p.c();
        }
    }
}
