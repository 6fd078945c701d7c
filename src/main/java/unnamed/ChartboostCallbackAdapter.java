/*
 * Adapts a two-argument callback to one of three static handlers on g0, chosen by the type byte
 * fixed at construction. Each handler receives the stored loader and callback, plus the two
 * arguments cast to pb and CBError. Type 0 calls b, type 1 calls a, and any other value calls c;
 * invoke returns whatever that handler returns.
 */
package unnamed;

import com.chartboost.sdk.internal.Model.CBError;

public final class ChartboostCallbackAdapter implements BinaryInvoker {
    public final byte type;
    public final com.chartboost.sdk.impl.g0 loader;
    public final com.chartboost.sdk.impl.p1 callback;

    public ChartboostCallbackAdapter(
            com.chartboost.sdk.impl.g0 loader,
            com.chartboost.sdk.impl.p1 callback,
            byte type
    ) {
        this.type = type;
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.type) {
            case 0:
                return com.chartboost.sdk.impl.g0.b(
                        this.loader,
                        this.callback,
                        (com.chartboost.sdk.impl.pb) p1,
                        (CBError) p2
                );
            case 1:
                return com.chartboost.sdk.impl.g0.a(
                        this.loader,
                        this.callback,
                        (com.chartboost.sdk.impl.pb) p1,
                        (CBError) p2
                );
            default:
                return com.chartboost.sdk.impl.g0.c(
                        this.loader,
                        this.callback,
                        (com.chartboost.sdk.impl.pb) p1,
                        (CBError) p2
                );
        }
    }
}
