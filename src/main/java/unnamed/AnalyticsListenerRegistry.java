/*
 * Keeps an event listener and a set of listeners. On construction it registers, with the given
 * measurement SDK, a new AppMeasurementListener bound to this registry.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;

public final class AnalyticsListenerRegistry {
    public final TypedHolder eventListener;
    public final HashSet listeners;

    public AnalyticsListenerRegistry(AppMeasurementSdk sdk, TypedHolder listener) {
        this.eventListener = listener;
        AppMeasurementListener measurementListener = new AppMeasurementListener(this);
        sdk.a(measurementListener);
        this.listeners = new HashSet();
    }
}
