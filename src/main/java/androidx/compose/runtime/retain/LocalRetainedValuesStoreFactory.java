/*
 * A no-argument function object; each call returns whatever LocalRetainedValuesStoreKt.b()
 * produces, with no state of its own.
 */
package androidx.compose.runtime.retain;

import kotlin.jvm.functions.Function0;

public final class LocalRetainedValuesStoreFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return LocalRetainedValuesStoreKt.b();
    }
}
