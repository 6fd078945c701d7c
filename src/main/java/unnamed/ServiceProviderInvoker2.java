/*
 * Packages one call on ServiceProvider as a no-argument Action. The discriminator, set in the
 * constructor, selects which of thirty static ServiceProvider methods invoke calls; each receives
 * the stored ServicesRegistry, and its result is returned unchanged. Instances built with
 * different discriminators over the same registry form a set of deferred calls that share that
 * registry.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ServiceProviderInvoker2 implements Action {
    /**
     * Fixed per instance: 0 to 28 each pick their own method, and any other byte value, negatives
     * included, falls to the default.
     */
    public final byte discriminator;
    /**
     * Handed to the selected method on every invoke. No null check happens here, and nothing is
     * cached, so each invoke calls the method again.
     */
    public final ServicesRegistry registry;
    public ServiceProviderInvoker2(ServicesRegistry registry, byte b) {
        this.discriminator = b;
        this.registry = registry;

    }
    @Override
    public final Object invoke() {
        byte disc = this.discriminator;
        ServicesRegistry reg = registry;
        switch (disc) {
            case 0:
                return ServiceProvider.H(reg);
            case 1:
                return ServiceProvider.k3(reg);
            case 2:
                return ServiceProvider.T(reg);
            case 3:
                return ServiceProvider.q1(reg);
            case 4:
                return ServiceProvider.J1(reg);
            case 5:
                return ServiceProvider.t2(reg);
            case 6:
                return ServiceProvider.n(reg);
            case 7:
                return ServiceProvider.z(reg);
            case 8:
                return ServiceProvider.A1(reg);
            case 9:
                return ServiceProvider.A(reg);
            case 10:
                return ServiceProvider.R1(reg);
            case 11:
                return ServiceProvider.d(reg);
            case 12:
                return ServiceProvider.T0(reg);
            case 13:
                return ServiceProvider.u(reg);
            case 14:
                return ServiceProvider.r3(reg);
            case 15:
                return ServiceProvider.p2(reg);
            case 16:
                return ServiceProvider.t1(reg);
            case 17:
                return ServiceProvider.o1(reg);
            case 18:
                return ServiceProvider.g2(reg);
            case 19:
                return ServiceProvider.B0(reg);
            case 20:
                return ServiceProvider.h3(reg);
            case 21:
                return ServiceProvider.l2(reg);
            case 22:
                return ServiceProvider.D1(reg);
            case 23:
                return ServiceProvider.V2(reg);
            case 24:
                return ServiceProvider.m1(reg);
            case 25:
                return ServiceProvider.q0(reg);
            case 26:
                return ServiceProvider.Y2(reg);
            case 27:
                return ServiceProvider.d1(reg);
            case 28:
                return ServiceProvider.T1(reg);
            // Reached for 29 and for every value outside 0 to 28.
            default:
                return ServiceProvider.e2(reg);
        }
    }

}
