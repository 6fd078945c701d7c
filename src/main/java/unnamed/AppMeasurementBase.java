/*
 * Base class that hands the measurement service's m value to the parent delegate and keeps the
 * service itself for subclasses.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzpg;

public abstract class AppMeasurementBase extends AbstractDelegate {
    public final zzpg measurementService;

    public AppMeasurementBase(zzpg measurementService) {
        super(measurementService.m);
        Preconditions.checkNotNull(measurementService);
        this.measurementService = measurementService;
    }
}
