/*
 * Delivers one of two events to the analytics listener of the parent reached through
 * holder.listener, chosen by the type byte. Type 0 locks the counters, reports event 1020 with
 * them, then passes null to d.p and d.n. Any other value first passes the counters to d.n, then
 * reports event 1015.
 */
package unnamed;

public final class PlayerTask implements Runnable {

    public final HandlerEventDispatcher holder;
    public final RendererCounters listener;
    public final byte type;

    public PlayerTask(HandlerEventDispatcher holder, RendererCounters listener, byte type) {
        this.type = type;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                com.google.android.exoplayer2.c eventDispatcher = this.holder.listener;
                RendererCounters messageHandler = this.listener;
                // Taking the lock makes updates from other threads visible.
                synchronized (messageHandler) {
                }

                com.google.android.exoplayer2.d parent = eventDispatcher.b;
                int version = DeviceUtil.version;
                PlayerAnalyticsListener logger = (PlayerAnalyticsListener) com.google.android.exoplayer2.d.o(parent);
                // The event time comes from the media period queue's current state, and the
                // ListenerEvent carries both that time and the counters.
                PlaybackEventTime eventTime = logger.eventTimeFor((WrappedValueCopy) logger.mediaPeriodQueue.state);
                logger.notifyListeners(eventTime, 1020, new ListenerEvent(eventTime, messageHandler, (byte) 18));

                com.google.android.exoplayer2.d.p(parent, null);
                com.google.android.exoplayer2.d.n(parent, null);
                return;
            }
            default: {
                com.google.android.exoplayer2.c eventDispatcher = this.holder.listener;
                RendererCounters listener = this.listener;
                com.google.android.exoplayer2.d parent = eventDispatcher.b;
                int version = DeviceUtil.version;
                com.google.android.exoplayer2.d.n(parent, listener);
                PlayerAnalyticsListener logger = (PlayerAnalyticsListener) com.google.android.exoplayer2.d.o(parent);
                // This path uses the listener's current playback time instead of one derived from
                // the period queue state.
                PlaybackEventTime eventTime = logger.currentPlaybackEventTime();
                logger.notifyListeners(eventTime, 1015, new EventAction((byte) 2));
            }
        }
    }
}
