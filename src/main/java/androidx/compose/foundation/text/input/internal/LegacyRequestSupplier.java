/*
 * Supplies a value chosen by the kind fixed at construction: kind 0 passes a
 * LegacyTextInputMethodRequest target to a static helper on its class, and any other kind resolves
 * the value held by a ValueHolder.
 */
package androidx.compose.foundation.text.input.internal;

import model.ValueHolder;

import util.ValueResolver;

import kotlin.jvm.functions.Function0;

public final class LegacyRequestSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public LegacyRequestSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LegacyTextInputMethodRequest.a((LegacyTextInputMethodRequest) this.target);
            default:
                // The holder's value is read when invoked, not at construction, and is passed to
                // ValueResolver.resolve.
                return ValueResolver.resolve(((ValueHolder) this.target).value);
        }
    }
}
