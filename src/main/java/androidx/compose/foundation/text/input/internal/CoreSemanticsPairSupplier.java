/*
 * Supplies a value chosen by the kind fixed at construction: kind 0 forwards the
 * CoreTextFieldSemanticsModifierNode target to a static helper on its class, and any other kind
 * pairs up two fields of a Registry target.
 */
package androidx.compose.foundation.text.input.internal;

import id.Entry;
import id.Registry;

import kotlin.jvm.functions.Function0;

public final class CoreSemanticsPairSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public CoreSemanticsPairSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.f((CoreTextFieldSemanticsModifierNode) this.target);
            default:
                Registry registry = (Registry) this.target;
                // A new Entry is made on each call from the registry's current key and handle,
                // with the key first and the handle second.
                return new Entry<>(registry.key, registry.handle);
        }
    }
}
