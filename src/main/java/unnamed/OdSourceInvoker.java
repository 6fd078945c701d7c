/*
 * Adapts one static method of od, chosen by the variant byte, to ActionCallback by passing the
 * stored source to it on each invoke.
 */
package unnamed;

public final class OdSourceInvoker implements ActionCallback {
    /**
     * Fixed at construction, so one instance always calls the same method.
     */
    public final byte variant;
    public final com.chartboost.sdk.impl.od source;

    public OdSourceInvoker(com.chartboost.sdk.impl.od odVar, byte b) {
        this.variant = b;
        this.source = odVar;
    }

    @Override
    public final Object invoke() {
        // Variants 0 through 14 each map to a different od method; any other value, including
        // negative bytes, falls to the default branch.
        switch (this.variant) {
            case 0:
                return com.chartboost.sdk.impl.od.l(this.source);
            case 1:
                return com.chartboost.sdk.impl.od.k(this.source);
            case 2:
                return com.chartboost.sdk.impl.od.o(this.source);
            case 3:
                return com.chartboost.sdk.impl.od.n(this.source);
            case 4:
                return com.chartboost.sdk.impl.od.m(this.source);
            case 5:
                return com.chartboost.sdk.impl.od.f(this.source);
            case 6:
                return com.chartboost.sdk.impl.od.a(this.source);
            case 7:
                return com.chartboost.sdk.impl.od.c(this.source);
            case 8:
                return com.chartboost.sdk.impl.od.j(this.source);
            case 9:
                return com.chartboost.sdk.impl.od.i(this.source);
            case 10:
                return com.chartboost.sdk.impl.od.h(this.source);
            case 11:
                return com.chartboost.sdk.impl.od.g(this.source);
            case 12:
                return com.chartboost.sdk.impl.od.e(this.source);
            case 13:
                return com.chartboost.sdk.impl.od.d(this.source);
            case 14:
                return com.chartboost.sdk.impl.od.b(this.source);
            default:
                return com.chartboost.sdk.impl.od.p(this.source);
        }
    }
}
