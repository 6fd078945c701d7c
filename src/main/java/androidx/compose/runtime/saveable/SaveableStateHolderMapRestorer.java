/*
 * Adapts SaveableStateHolderImpl.a to Function1: the single argument is cast to Map, so any other
 * type fails with ClassCastException.
 */
package androidx.compose.runtime.saveable;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class SaveableStateHolderMapRestorer implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SaveableStateHolderImpl.a((Map) obj);
    }
}
