/*
 * Supplies a value chosen by the kind fixed at construction: kind 0 forwards the
 * CoreTextFieldSemanticsModifierNode target to a static helper on its class, and any other kind
 * builds a coroutine scope from a CoroutineState target.
 */
package androidx.compose.foundation.text.input.internal;

import scope.ContextPart;
import scope.CoroutineState;

import concurrent.Scopes;

import kotlin.jvm.functions.Function0;

public final class CoreSemanticsLazySupplier implements Function0 {
    public final int kind;
    public final Object target;

    public CoreSemanticsLazySupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.m((CoreTextFieldSemanticsModifierNode) this.target);
            default:
                CoroutineState coroutineState = (CoroutineState) this.target;
                // The state's element is read through getValue on each call, combined after a new
                // ContextPart(0), and the combined context is handed to Scopes.create.
                return Scopes.create(CoroutineState.combine(new ContextPart(0), (CoroutineState.Element) coroutineState.element.getValue()));
        }
    }
}
