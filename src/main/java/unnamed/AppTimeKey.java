/*
 * Defines the single shared APP_TIME key, with a null extra key, for app-time metrics.
 */
package unnamed;

public final class AppTimeKey extends ImpressionEvent {
    public static final AppTimeKey APP_TIME = new AppTimeKey("app_time", "m_app_time_s", null, "m_session_time_ns");

    public AppTimeKey(Object name, Object metricKey, Object extraKey, Object sessionMetricKey) {
        super(name, metricKey, extraKey, sessionMetricKey);
    }

    /**
     * Every AppTimeKey equals every other regardless of its fields, which matches the constant
     * hashCode and fixed toString.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppTimeKey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -2063751118;
    }

    @Override
    public String toString() {
        return "AppTime";
    }
}
