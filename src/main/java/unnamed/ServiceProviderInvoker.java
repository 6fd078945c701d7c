package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

/**
 * Zero-argument action that returns one result from a ServicesRegistry, chosen by the id fixed at
 * construction. Ids 0 through 28 each call a different static ServiceProvider method with the
 * registry. Any other id falls through to ServiceProvider.t. Adding an id means adding a case, or
 * it silently resolves through t.
 */
public final class ServiceProviderInvoker implements Action {
    public final byte id;
    public final ServicesRegistry registry;

    public ServiceProviderInvoker(ServicesRegistry registry, byte id) {
        this.id = id;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        byte id = this.id;
        ServicesRegistry registry = this.registry;
        // Example: id 5 calls G2 and id 28 calls D0. Id 29, or a negative byte such as -1, reaches
        // the default branch and calls t.
        switch (id) {
            case 0:
                return ServiceProvider.M0(registry);
            case 1:
                return ServiceProvider.Q2(registry);
            case 2:
                return ServiceProvider.S2(registry);
            case 3:
                return ServiceProvider.M1(registry);
            case 4:
                return ServiceProvider.C0(registry);
            case 5:
                return ServiceProvider.G2(registry);
            case 6:
                return ServiceProvider.j3(registry);
            case 7:
                return ServiceProvider.I2(registry);
            case 8:
                return ServiceProvider.B2(registry);
            case 9:
                return ServiceProvider.I1(registry);
            case 10:
                return ServiceProvider.l1(registry);
            case 11:
                return ServiceProvider.p0(registry);
            case 12:
                return ServiceProvider.x(registry);
            case 13:
                return ServiceProvider.Q(registry);
            case 14:
                return ServiceProvider.w0(registry);
            case 15:
                return ServiceProvider.r(registry);
            case 16:
                return ServiceProvider.n0(registry);
            case 17:
                return ServiceProvider.h0(registry);
            case 18:
                return ServiceProvider.O2(registry);
            case 19:
                return ServiceProvider.y2(registry);
            case 20:
                return ServiceProvider.x1(registry);
            case 21:
                return ServiceProvider.b(registry);
            case 22:
                return ServiceProvider.b2(registry);
            case 23:
                return ServiceProvider.r2(registry);
            case 24:
                return ServiceProvider.y1(registry);
            case 25:
                return ServiceProvider.A0(registry);
            case 26:
                return ServiceProvider.p1(registry);
            case 27:
                return ServiceProvider.r0(registry);
            case 28:
                return ServiceProvider.D0(registry);
            // Because default covers every id outside 0 to 28, an id that was never given its own
            // case still returns a value rather than failing.
            default:
                return ServiceProvider.t(registry);
        }
    }
}
