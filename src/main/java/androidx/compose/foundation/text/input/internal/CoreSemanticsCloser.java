/*
 * Runs a no-argument action chosen by the kind fixed at construction: kind 0 passes the stored
 * CoreTextFieldSemanticsModifierNode to a static helper on its class and returns that result,
 * while any other kind releases the handle held by a Registry target and returns Unit.
 */
package androidx.compose.foundation.text.input.internal;

import id.Registry;

import kotlin.jvm.functions.Function0;

import core.Unit;

public final class CoreSemanticsCloser implements Function0 {
    public final int kind;
    public final Object target;

    public CoreSemanticsCloser(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.k((CoreTextFieldSemanticsModifierNode) this.target);
            default:
                ((Registry) this.target).handle.release();
                return Unit.INSTANCE;
        }
    }
}
