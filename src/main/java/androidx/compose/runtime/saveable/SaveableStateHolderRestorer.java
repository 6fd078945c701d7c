/*
 * Adapts SaveableStateHolderImpl.d to Function2, casting the first argument to SaverScope and the
 * second to SaveableStateHolderImpl before the call.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function2;

public final class SaveableStateHolderRestorer implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaveableStateHolderImpl.d((SaverScope) obj, (SaveableStateHolderImpl) obj2);
    }
}
