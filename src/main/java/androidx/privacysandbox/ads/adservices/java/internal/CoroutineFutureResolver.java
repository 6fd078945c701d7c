/*
 * Holds two captured values so one instance can act as a dispatcher listener, a listener-set event
 * or a future resolver. Each method reads the pair differently: as request parameters and data, as
 * event time and device info, or as a deferred result and a second value.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.adsurge.adn.dispatch.Dispatcher;
import com.adsurge.adn.model.Data;
import com.adsurge.adn.request.Request;
import com.adsurge.adn.request.ValueHolderTwo;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

import coroutines.DeferredResult;

// Two wrapped values serving several callback interfaces; each method casts them to the types it needs.
public final class CoroutineFutureResolver implements Dispatcher.Listener, ListenerSet.Event, CallbackToFutureAdapter.Resolver {

    public final Object first;
    public final Object second;

    public CoroutineFutureResolver(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onEvent(final Object o) {
        // The incoming event is the request itself, and it is completed with the captured
        // parameters and data.
        ValueHolderTwo.complete((Request.Params) this.first, (Data) this.second, (Request) o);
    }

    @Override
    public void invoke(final Object o) {
        // The listener set calls this once for each registered analytics listener, passing that
        // listener, and the captured event time and device info go with it.
        DefaultAnalyticsCollector.notifyDeviceInfoChanged((AnalyticsListener.EventTime) this.first, (DeviceInfo) this.second, (AnalyticsListener) o);
    }

    @Override
    public Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        // Links the deferred result and the second value to the completer. CallbackToFutureAdapter
        // uses the returned object as the future's debug description.
        return CoroutineAdapterKt.attach((DeferredResult) this.first, this.second, completer);
    }
}
