/*
 * Metrics provider that reports nothing: it is disabled, with count 0 and ratio 0.0 on every call.
 */
package unnamed;

public final class DisabledMetrics implements MetricsProvider {
    @Override
    public final long getCount() {
        return 0L;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final double getRatio() {
        return 0.0;
    }
}
