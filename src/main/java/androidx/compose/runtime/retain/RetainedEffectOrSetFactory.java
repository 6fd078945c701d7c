/*
 * A no-argument function that chooses between two products by a kind code set at construction.
 * Kind 0 hands the source, as a Function1, to RetainedEffectKt.c; any other kind treats the source
 * as an EntrySource.
 */
package androidx.compose.runtime.retain;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import holders.EntryHolder;

import sources.EntrySource;

public final class RetainedEffectOrSetFactory implements Function0 {
    public final int kind;
    /**
     * Its required type depends on kind: a Function1 for 0, an EntrySource otherwise, or the cast
     * in invoke throws ClassCastException.
     */
    public final Object source;

    public RetainedEffectOrSetFactory(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return RetainedEffectKt.c((Function1) obj);
            default:
                // A new EntryHolder is built from the source's name and entries on every call, so
                // repeated calls never share one holder.
                EntrySource entrySource = (EntrySource) obj;
                return new EntryHolder<>(entrySource.name, entrySource.entries);
        }
    }
}
