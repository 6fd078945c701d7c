/*
 * Bundles up to three captured objects, an int and a kind byte, then forwards them with the
 * callback argument to one fixed target. The two typed constructors fix the kind at 2 or 1, and
 * the generic constructor takes any kind. accept branches on kind: kind 0 forwards a load event to
 * a SourceEventListener, kind 2 hands a received Bitmap to the loader with the weak reference,
 * index and callback, and every other kind goes to a third listener type. a(Object) does not look
 * at kind and reads the fields in the layout that the kind-1 constructor stores.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

public final class ActionCallback implements EventConsumer, com.zmaticoo.sdk.video.exo.util.m, com.zmaticoo.sdk.base.common.executor.o, io.bidmachine.media3.common.util.e {
    /**
     * Chooses the accept branch; only kinds 0 and 2 have their own cases, so every other value,
     * including 1, takes the default path.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final int index;
    public final Object third;

    public ActionCallback(com.zmaticoo.sdk.base.common.util.h0 first, WeakReference second, int index,
            com.zmaticoo.sdk.base.common.util.g0 third) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.index = index;
        this.third = third;
    }

    @Override
    public void a(Object obj) {
        // The three fields are read as collector, old item and new item, and are passed with index
        // and the argument to the static a of d.
        com.zmaticoo.sdk.video.exo.analytics.a collector = (com.zmaticoo.sdk.video.exo.analytics.a) this.first;
        com.zmaticoo.sdk.video.exo.y1 oldItem = (com.zmaticoo.sdk.video.exo.y1) this.second;
        com.zmaticoo.sdk.video.exo.y1 newItem = (com.zmaticoo.sdk.video.exo.y1) this.third;
        com.zmaticoo.sdk.video.exo.analytics.b listener = (com.zmaticoo.sdk.video.exo.analytics.b) obj;
        com.zmaticoo.sdk.video.exo.analytics.d.a(collector, this.index, oldItem, newItem, listener);
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                SourceEventDispatcher dispatcher = (SourceEventDispatcher) this.first;
                LoadInfo loadInfo = (LoadInfo) this.second;
                MediaLoadInfo mediaLoadInfo = (MediaLoadInfo) this.third;
                ((SourceEventListener) obj).onEvent(dispatcher.windowIndex, (PeriodId) dispatcher.periodId, loadInfo,
                        mediaLoadInfo, this.index);
                return;
            }
            case 2: {
                com.zmaticoo.sdk.base.common.util.h0 loader = (com.zmaticoo.sdk.base.common.util.h0) this.first;
                WeakReference weakReference = (WeakReference) this.second;
                int i = this.index;
                com.zmaticoo.sdk.base.common.util.g0 callback = (com.zmaticoo.sdk.base.common.util.g0) this.third;
                // The callback argument must be a Bitmap here; any other type throws
                // ClassCastException before the loader is reached.
                Bitmap bitmap = (Bitmap) obj;
                loader.a(weakReference, i, callback, bitmap);
                return;
            }
            default: {
                io.bidmachine.media3.exoplayer.drm.e dispatcher = (io.bidmachine.media3.exoplayer.drm.e) this.first;
                io.bidmachine.media3.exoplayer.source.t loadInfo = (io.bidmachine.media3.exoplayer.source.t) this.second;
                io.bidmachine.media3.exoplayer.source.y mediaLoad = (io.bidmachine.media3.exoplayer.source.y) this.third;
                ((io.bidmachine.media3.exoplayer.source.g0) obj).q(dispatcher.a, dispatcher.b, loadInfo, mediaLoad, this.index);
                return;
            }
        }
    }

    public ActionCallback(com.zmaticoo.sdk.video.exo.analytics.a first, int index, com.zmaticoo.sdk.video.exo.y1 second,
            com.zmaticoo.sdk.video.exo.y1 third) {
        this.kind = 1;
        this.first = first;
        this.index = index;
        this.second = second;
        this.third = third;
    }

    /**
     * The argument order differs from the kind-2 constructor: the int comes fourth and the kind
     * last.
     */
    public ActionCallback(Object o, Object o2, Object o3, int i, byte kind) {
        this.kind = kind;
        this.first = o;
        this.second = o2;
        this.third = o3;
        this.index = i;
    }
}
