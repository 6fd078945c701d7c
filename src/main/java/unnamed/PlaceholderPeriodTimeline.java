/*
 * Wraps a timeline and adjusts each period it hands out. If the window at the period's c index
 * reports a() true, the period is reset through h with its own values and a true flag; otherwise
 * its f field is set to true. One window object is reused for every lookup.
 */
package unnamed;

public final class PlaceholderPeriodTimeline extends zw3 {
    public final androidx.media3.common.f window;

    public PlaceholderPeriodTimeline(iq8 timeline) {
        super(timeline);
        this.window = new androidx.media3.common.f();
    }

    @Override
    public final hq8 f(int periodIndex, hq8 period, boolean setIds) {
        iq8 timeline = this.b_3;
        hq8 result = timeline.f(periodIndex, period, setIds);
        if (timeline.m(result.c, this.window, 0L).a()) {
            Object periodId = period.a;
            Object periodUid = period.b_3;
            int windowIndex = period.c;
            long duration = period.d;
            long position = period.e;
            androidx.media3.common.b adPlaybackState = androidx.media3.common.b.c;
            result.h(periodId, periodUid, windowIndex, duration, position, true);
            return result;
        }
        result.f = true;
        return result;
    }
}
