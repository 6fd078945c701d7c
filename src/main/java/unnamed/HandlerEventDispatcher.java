package unnamed;

import android.os.Handler;

/**
 * Posts renderer counter events to a Handler, wrapping each one in an EventDispatchTask that holds
 * this dispatcher and the counters.
 */
public final class HandlerEventDispatcher {
    public final Handler handler;
    public final com.google.android.exoplayer2.c listener;

    public HandlerEventDispatcher(Handler handler, com.google.android.exoplayer2.c listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public void dispatchEvent(RendererCounters counters) {
        // Takes the counters' lock so that pending updates are visible before posting.
        synchronized (counters) {
        }
        Handler handler = this.handler;
        // Without a handler the event is silently dropped; kind 1 selects the task's counters
        // event.
        if (handler != null) {
            handler.post(new EventDispatchTask(this, counters, (byte) 1));
        }
    }
}
