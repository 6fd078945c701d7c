package unnamed;

/** Whether the attribution adapter may track, as its consent answers leave it. */
public final class ConsentConfig {
    private volatile boolean trackingEnabled;

    public void setTrackingEnabled(boolean enabled) {
        this.trackingEnabled = enabled;
    }

    public boolean isTrackingEnabled() {
        return this.trackingEnabled;
    }
}
