/*
 * Acts as a Kotlin no-argument factory whose result depends on the kind chosen at construction. It
 * yields either a FlowFactory product or an empty list.
 */
package app.ads.interstitial;

import flow.FlowFactory;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    // Selects which value invoke() creates.
    public final int kind;

    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 calls FlowFactory.create with values.Defaults.INITIAL. Every other kind,
        // negatives included, returns a new empty ArrayList on each call.
        switch (this.kind) {
            case 0:
                return FlowFactory.create(values.Defaults.INITIAL);
            default:
                return new ArrayList();
        }
    }
}
