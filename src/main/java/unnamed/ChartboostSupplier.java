/*
 * Supplier whose get delegates each call to a static method of the Chartboost SDK's internal
 * classes.
 */
package unnamed;

import java.util.function.Supplier;

public final class ChartboostSupplier implements Supplier {
    @Override
    public final Object get() {
        return com.chartboost.sdk.impl.hm.a();
    }
}
