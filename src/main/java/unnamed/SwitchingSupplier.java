/*
 * An Action whose invoke calls one of twelve static methods on l0, passes in the stored l0
 * instance and returns the result. The id byte picks the method: ids 0 to 10 each map to a fixed
 * method, and any other id goes to l0.i.
 */
package unnamed;

import com.chartboost.sdk.impl.l0;

public final class SwitchingSupplier implements Action {
    public final byte id;
    public final l0 provider;

    public SwitchingSupplier(l0 provider, byte id) {
        this.id = id;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return l0.b(this.provider);
            case 1:
                return l0.h(this.provider);
            case 2:
                return l0.g(this.provider);
            case 3:
                return l0.d(this.provider);
            case 4:
                return l0.l(this.provider);
            case 5:
                return l0.a(this.provider);
            case 6:
                return l0.e(this.provider);
            case 7:
                return l0.j(this.provider);
            case 8:
                return l0.f(this.provider);
            case 9:
                return l0.c(this.provider);
            case 10:
                return l0.k(this.provider);
            default:
                return l0.i(this.provider);
        }
    }
}
