/*
 * Stores a listener, a flag and a kind code so that a later one-argument call passes the listener,
 * the flag and the argument, cast to b, to one of three static methods of d.
 */
package unnamed;

import com.zmaticoo.sdk.video.exo.analytics.a;
import com.zmaticoo.sdk.video.exo.analytics.b;
import com.zmaticoo.sdk.video.exo.analytics.d;
import com.zmaticoo.sdk.video.exo.util.m;

public final class AnalyticsEventAction implements m {
    public final a listener;
    public final byte kind;
    public final boolean enabled;

    public AnalyticsEventAction(a analyticsListener, boolean enabled, byte kind) {
        this.kind = kind;
        this.listener = analyticsListener;
        this.enabled = enabled;
    }

    @Override
    public final void a(Object obj) {
        // Kinds 0 and 1 each pick their own method, and every other byte value, negatives
        // included, takes the default branch; an argument that is not a b throws
        // ClassCastException at the cast.
        switch (kind) {
            case 0:
                d.c(this.listener, this.enabled, (b) obj);
                return;
            case 1:
                d.a(this.listener, this.enabled, (b) obj);
                return;
            default:
                d.b(this.listener, this.enabled, (b) obj);
                return;
        }
    }
}
