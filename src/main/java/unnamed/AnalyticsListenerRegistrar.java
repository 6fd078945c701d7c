/*
 * Keeps a listener holder and, on construction, registers a MeasurementEventListener that points
 * back to this registrar with the measurement API.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsListenerRegistrar {
    public final TypedHolder listener;

    public AnalyticsListenerRegistrar(final AppMeasurementSdk api, final TypedHolder listener) {
        this.listener = listener;
        api.a(new MeasurementEventListener(this));
    }
}
