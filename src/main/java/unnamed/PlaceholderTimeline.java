/*
 * Wraps a timeline and swaps the stored window and period uids for fixed placeholders in results
 * read from it. On lookups it maps the placeholder back to the real period uid.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

public final class PlaceholderTimeline extends DelegatingTimeline {
    public final Object periodUid;
    /**
     * Shared across all instances and matched by reference identity.
     */
    public static final Object PLACEHOLDER_UID = new Object();
    public final Object windowUid;

    public PlaceholderTimeline(Timeline timeline, Object obj, Object obj2) {
        super(timeline);
        this.windowUid = obj;
        this.periodUid = obj2;
    }

    @Override
    public final int b(Object obj) {
        Object obj2 = PLACEHOLDER_UID;
        Object obj3 = this.periodUid;
        // The argument is swapped only when it is the placeholder object itself and a real period
        // uid was given; the result is then forwarded.
        if (obj3 != null && obj2 == obj) {
            obj = obj3;
        }
        return this.timeline.b(obj);
    }

    @Override
    public final PeriodHolder f(int i, PeriodHolder period, boolean z) {
        this.timeline.f(i, period, z);
        // The period id is swapped only when the flag is true and the id matches the stored period
        // uid.
        if (Util2.areEqual(period.id, this.periodUid) && z) {
            period.id = PLACEHOLDER_UID;
        }
        return period;
    }

    @Override
    public final Object l(int i) {
        Object uid = this.timeline.l(i);
        // A matching uid comes back as the placeholder; any other uid is returned unchanged.
        return Util2.areEqual(uid, this.periodUid) ? PLACEHOLDER_UID : uid;
    }

    @Override
    public final com.google.android.exoplayer2.g m(int i, com.google.android.exoplayer2.g window, long j) {
        this.timeline.m(i, window, j);
        // After the wrapped timeline fills the window, a matching window uid is replaced in place
        // by g.q.
        if (Util2.areEqual(window.b, this.windowUid)) {
            window.b = com.google.android.exoplayer2.g.q;
        }
        return window;
    }
}
