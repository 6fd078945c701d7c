package unnamed;

import java.io.Serializable;

public final class PlayerEventRunnable
implements Runnable {
    /**
     * Selects the branch in run(); only 0 to 3 have their own cases, and any other value goes to
     * default.
     */
    public final byte taskId;
    public final HandlerEventDispatcher owner;

    public PlayerEventRunnable(HandlerEventDispatcher e, String string, long l, long l2) {
        this.taskId = 3;
        this.owner = e;
    }

    public PlayerEventRunnable(HandlerEventDispatcher e, long l, int n) {
        this.taskId = 4;
        this.owner = e;
    }

    public PlayerEventRunnable(HandlerEventDispatcher e, Serializable serializable, byte by) {
        this.taskId = by;
        this.owner = e;
    }

    public PlayerEventRunnable(HandlerEventDispatcher e, int n, long l) {
        this.taskId = 0;
        this.owner = e;
    }

    @Override
    public final void run() {
        byte by = this.taskId;
        HandlerEventDispatcher e = this.owner;
        switch (by) {
            case 0: {
                int n = Util2.sdkInt;
                // Case 0 and default take the event time from the media period queue's periodId
                // via eventTimeFor; cases 1 to 3 use currentPlaybackEventTime instead.
                PlayerAnalyticsListener analytics = (PlayerAnalyticsListener)com.google.android.exoplayer2.d.o(e.listener.b);
                analytics.notifyListeners(analytics.eventTimeFor((WrappedValueCopy)analytics.mediaPeriodQueue.periodId), 1018, new EventAction((byte) 2));
                break;
            }
            case 1: {
                int n = Util2.sdkInt;
                PlayerAnalyticsListener analytics = (PlayerAnalyticsListener)com.google.android.exoplayer2.d.o(e.listener.b);
                analytics.notifyListeners(analytics.currentPlaybackEventTime(), 1019, new EventAction((byte) 2));
                break;
            }
            case 2: {
                int n = Util2.sdkInt;
                PlayerAnalyticsListener analytics = (PlayerAnalyticsListener)com.google.android.exoplayer2.d.o(e.listener.b);
                analytics.notifyListeners(analytics.currentPlaybackEventTime(), 1030, new EventAction((byte) 2));
                break;
            }
            case 3: {
                int n = Util2.sdkInt;
                PlayerAnalyticsListener analytics = (PlayerAnalyticsListener)com.google.android.exoplayer2.d.o(e.listener.b);
                analytics.notifyListeners(analytics.currentPlaybackEventTime(), 1016, new EventAction((byte) 2));
                break;
            }
            // Reached by taskId 4 from the (owner, long, int) constructor, or by any other byte
            // passed to the third constructor.
            default: {
                int n = Util2.sdkInt;
                PlayerAnalyticsListener analytics = (PlayerAnalyticsListener)com.google.android.exoplayer2.d.o(e.listener.b);
                analytics.notifyListeners(analytics.eventTimeFor((WrappedValueCopy)analytics.mediaPeriodQueue.periodId), 1021, new EventAction((byte) 2));
            }
        }
    }
}
