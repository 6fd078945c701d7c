/*
 * Holds a scroll offset state, which starts at packed point 0, and a velocity tracker.
 */
package unnamed;

public final class ScrollStateHolder implements ScrollStateSource {
    public final WritableState offsetState = androidx.compose.runtime.e.e(new PackedIntPoint(0L));
    public final VelocityTrackerState velocityTracker = new VelocityTrackerState();
}
