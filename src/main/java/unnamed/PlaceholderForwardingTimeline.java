/*
 * Timeline wrapper that forwards window and period lookups to the wrapped timeline, then sets the
 * window's i flag and marks the returned period as a placeholder.
 */
package unnamed;

public final class PlaceholderForwardingTimeline extends DelegatingTimeline {
    public PlaceholderForwardingTimeline(Timeline2 timeline) {
        super(timeline);
    }

    @Override
    public final androidx.media3.common.f getWindow(int index, androidx.media3.common.f window, long positionProjection) {
        // The delegate fills the caller's object first, so the flag set afterward is not
        // overwritten.
        super.getWindow(index, window, positionProjection);
        window.i = true;
        return window;
    }

    @Override
    public final TimelinePeriod getPeriod(int index, TimelinePeriod period, boolean withIds) {
        super.getPeriod(index, period, withIds);
        period.isPlaceholder = true;
        return period;
    }
}
