/*
 * Forwards an event object to one of two static methods on d, passing along the stored collector,
 * flag and window index. The kind byte set at construction picks which method receives each call
 * to a(Object).
 */
package unnamed;

import com.zmaticoo.sdk.video.exo.analytics.a;
import com.zmaticoo.sdk.video.exo.analytics.b;
import com.zmaticoo.sdk.video.exo.analytics.d;
import com.zmaticoo.sdk.video.exo.util.m;

public final class AnalyticsEventForwarder implements m {
    public final byte kind;
    public final a analyticsCollector;
    public final boolean flag;
    public final int windowIndex;

    public AnalyticsEventForwarder(a analyticsCollector, boolean flag, int windowIndex, byte kind) {
        this.kind = kind;
        this.analyticsCollector = analyticsCollector;
        this.flag = flag;
        this.windowIndex = windowIndex;
    }

    /**
     * Kind 0 routes to d.b and every other kind value goes to d.a. The argument is cast to b, so
     * any other type throws ClassCastException.
     */
    @Override
    public final void a(Object eventTime) {
        switch (kind) {
            case 0:
                d.b(this.analyticsCollector, this.flag, this.windowIndex, (b) eventTime);
                break;
            default:
                d.a(this.analyticsCollector, this.flag, this.windowIndex, (b) eventTime);
                break;
        }
    }
}
