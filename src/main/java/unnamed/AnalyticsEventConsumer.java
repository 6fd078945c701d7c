/*
 * Turns a stored listener and window index into a one-argument callback: each call to a casts its
 * argument and forwards all three values to one of three static methods. The mode byte set in the
 * constructor picks which one.
 */
package unnamed;

public final class AnalyticsEventConsumer implements com.zmaticoo.sdk.video.exo.util.m {
    public final byte mode;
    public final com.zmaticoo.sdk.video.exo.analytics.a listener;
    public final int windowIndex;

    @Override
    public final void a(Object obj) {
        switch (mode) {
            case 0: {
                com.zmaticoo.sdk.video.exo.analytics.d.a(listener, windowIndex, (com.zmaticoo.sdk.video.exo.analytics.b) obj);
                return;
            }

            case 1: {
                com.zmaticoo.sdk.video.exo.analytics.d.b(listener, windowIndex, (com.zmaticoo.sdk.video.exo.analytics.b) obj);
                return;
            }
        }
        // Any mode other than 0 or 1 lands here, so this call is the default target.
        com.zmaticoo.sdk.video.exo.analytics.d.c(listener, windowIndex, (com.zmaticoo.sdk.video.exo.analytics.b) obj);
    }

    public AnalyticsEventConsumer(com.zmaticoo.sdk.video.exo.analytics.a listener, int windowIndex, byte mode) {
        this.mode = mode;
        this.listener = listener;
        this.windowIndex = windowIndex;
    }
}
