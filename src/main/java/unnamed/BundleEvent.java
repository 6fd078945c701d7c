/*
 * Analytics event that holds a name, a timestamp and a Bundle of parameters; the getters return
 * the stored values unchanged.
 */
package unnamed;

import android.os.Bundle;

public final class BundleEvent implements AnalyticsEvent {
    /**
     * The Bundle is kept by reference, so changes the caller makes to it after construction show
     * up through getData.
     */
    public final Bundle data;
    public final String name;
    public final long timestamp;

    public BundleEvent(String name, long timestamp, Bundle data) {
        this.data = data;
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override // unnamed.AnalyticsEvent
    public final Bundle getData() {
        return this.data;
    }

    @Override // unnamed.AnalyticsEvent
    public final String getName() {
        return this.name;
    }

    @Override // unnamed.AnalyticsEvent
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override // unnamed.AnalyticsEvent
    public final boolean isCritical() {
        return false;
    }

    @Override // unnamed.AnalyticsEvent
    public final boolean isExpired() {
        return false;
    }
}
