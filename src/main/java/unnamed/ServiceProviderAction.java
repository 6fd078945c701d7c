/*
 * Action that calls one of eight static ServiceProvider methods with the stored module, chosen by
 * mode, and returns that call's result. Modes 0 to 6 each pick their own method, and any other
 * value falls to the default branch and calls K1.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.UnityAdsModule;

public final class ServiceProviderAction implements Action {
    public final byte mode;
    public final UnityAdsModule module;

    public ServiceProviderAction(UnityAdsModule module, byte mode) {
        this.mode = mode;
        this.module = module;
    }

    @Override
    public final Object invoke() {
        // Every branch passes the same module; only the method called differs.
        switch (this.mode) {
            default: {
                return ServiceProvider.K1(this.module);
            }
            case 0: {
                return ServiceProvider.v2(this.module);
            }
            case 1: {
                return ServiceProvider.v0(this.module);
            }
            case 2: {
                return ServiceProvider.c2(this.module);
            }
            case 3: {
                return ServiceProvider.a0(this.module);
            }
            case 4: {
                return ServiceProvider.o2(this.module);
            }
            case 5: {
                return ServiceProvider.a1(this.module);
            }
            case 6: {
                return ServiceProvider.O1(this.module);
            }
        }
    }
}
