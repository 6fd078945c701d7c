/*
 * A no-argument function that returns RetainedValuesStoreRegistryKt.a() when its kind is 0 and
 * p.c() for any other kind.
 */
package androidx.compose.runtime.retain;

import com.moloco.sdk.internal.p;

import kotlin.jvm.functions.Function0;

public final class RetainedValuesStoreRegistryFactory implements Function0 {
    /**
     * Fixed at construction; only 0 is treated specially, so 1, 2 or -1 all take the p.c() branch.
     */
    public final int kind;

    public RetainedValuesStoreRegistryFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return RetainedValuesStoreRegistryKt.a();
            default:
                return p.c();
        }
    }
}
