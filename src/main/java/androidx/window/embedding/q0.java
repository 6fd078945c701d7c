/*
 * A supplier that picks its result by b: 0 delegates to the provider's e0, and any other value
 * returns the static BillingController.instance.
 */
package androidx.window.embedding;

import billing.BillingController;

import com.lorrafen.billing.unity.BillingPlugin;

import kotlin.jvm.functions.Function0;

public final class q0 implements Function0 {
    public final int b;

    public q0(int i) {
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.e0();
            default:
                // Reading BillingPlugin.INSTANCE initializes that class before the controller
                // field is read.
                BillingPlugin billingPlugin = BillingPlugin.INSTANCE;
                BillingController controller = BillingController.instance;
                // A null controller is treated as an error: the call throws
                // IllegalArgumentException instead of returning null.
                if (controller != null) {
                    return controller;
                }
                throw new IllegalArgumentException("Required value was null.");
        }
    }
}
