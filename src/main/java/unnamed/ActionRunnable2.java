/*
 * Packs a deferred call into a Runnable: an opcode byte picks one of many unrelated actions, and
 * receiver and argument are cast to the types that action expects. Most opcodes just forward the
 * pair to a method of an ad, media or notification library. A few carry their own logic, such as
 * installing a new video surface, releasing a latch or keeping a serial executor moving. The
 * opcode and both objects are fixed at construction, so the runnable does the same thing each time
 * it runs. A receiver or argument of the wrong type for its opcode fails with ClassCastException
 * only when run is called.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.google.android.exoplayer2.video.VideoSize;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Pm;
import com.ironsource.T8;
import com.ironsource.adapters.smaato.interstitial.SmaatoInterstitialAdapter;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.ogury.ad.async.Single;
import com.tiktok.appevents.TTAppEventLogger;
import com.unity.androidnotifications.UnityNotificationManager;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.InitializationListener;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.core.properties.SdkProperties;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import net.pubnative.lite.sdk.analytics.ReportingController;
import net.pubnative.lite.sdk.analytics.ReportingEvent;
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;

public final class ActionRunnable2 implements Runnable {

    public final byte opcode;
    public final Object receiver;
    public final Object argument;

    /**
     * Argument order is receiver, argument, opcode. The caller must pair each opcode with objects
     * of the types its case casts to.
     */
    public ActionRunnable2(Object object, Object object2, byte b) {
        this.opcode = b;
        this.receiver = object;
        this.argument = object2;
    }

    @Override
    public final void run() {
        byte b = this.opcode;
        Object object2 = this.argument;
        Object object3 = this.receiver;

        switch (b) {
            case 0: {
                Pm.a((Pm)object3, (InMobiAdRequestStatus)object2);
                return;
            }
            case 1: {
                Pm.a((Pm)object3, (com.inmobi.media.sm)object2);
                return;
            }
            case 2: {
                Pm.a((Pm)object3, (com.inmobi.media.o2)object2);
                return;
            }
            case 3: {
                ((Dispatcher)object3).dispatch((Message)object2, false);
                return;
            }
            case 4: {
                SeekController seekController = (SeekController)object3;
                ks7 seekMap = (ks7)object2;

                // When a raw seek map is already present, a wrapper built with the sentinel
                // -9223372036854775807 is installed instead of the loaded map; otherwise the
                // loaded map is used directly.
                seekController.seekMap = seekController.rawSeekMap == null ? seekMap : new SeekMapWrapper(-9223372036854775807L);

                seekController.durationUs = seekMap.getDurationUs();
                // Duration counts as unknown only for a non-live source whose map reports the
                // sentinel -9223372036854775807; a live source never does.
                seekController.unknownDuration = !seekController.isLive && seekMap.getDurationUs() == -9223372036854775807L;

                // The state becomes 7 for an unknown duration and 1 otherwise. The sink then gets
                // the duration, the seekability and that flag before preparation is finished.
                seekController.seekState = (seekController.unknownDuration ? 7 : 1);
                seekController.sink.updateDuration(seekController.durationUs, seekMap.isSeekable(), seekController.unknownDuration);

                // finishPreparation runs only once; a later seek map on a prepared controller just
                // updates the duration and state.
                if (seekController.prepared) {
                    return;
                }

                seekController.finishPreparation();
                return;
            }
            case 5: {
                ((SeekMapReceiver)object3).onSeekMapLoaded((SeekMapResult)object2);
                return;
            }
            case 6: {
                LatchedTask l = (LatchedTask)object3;
                CountDownLatch c = (CountDownLatch)object2;

                try {
                    // Resubmits the holder's primary task at the highest priority to the shared
                    // task queue.
                    PrioritizedTask t = ((PrioritizedTask)l.holder.primary).withPriority(Priority.HIGHEST);
                    TaskQueue tQ = ServiceLocator.getInstance().taskQueue;
                    tQ.enqueue(t, 1);
                } catch (Exception ignored) {}

                // Counted down outside the try, so a thread waiting on the latch is released even
                // when building or enqueueing the task throws.
                c.countDown();
                return;
            }
            case 7: {
                ReportingController.b((ReportingController)object3, (ReportingEvent)object2);
                return;
            }
            case 8: {
                com.smaato.sdk.ng.analytics.ReportingController.a((com.smaato.sdk.ng.analytics.ReportingController)object3,
                        (com.smaato.sdk.ng.analytics.ReportingEvent)object2);
                return;
            }
            case 9: {
                ReportingController.a((ReportingController)object3, (ReportingTracker)object2);
                return;
            }
            case 10: {
                com.smaato.sdk.ng.analytics.ReportingController.b((com.smaato.sdk.ng.analytics.ReportingController)object3,
                        (com.smaato.sdk.ng.analytics.tracker.ReportingTracker)object2);
                return;
            }
            case 11: {
                ((TextHolder)object3).setTypeface((Typeface)object2);
                return;
            }
            case 12: {
                ((kotlinx.coroutines.CancellableContinuation)object3).resume((Outcome)object2);
                return;
            }
            case 13: {
                SdkProperties.c((InitializationListener)object3, (String)object2);
                return;
            }
            case 14: {
                SdkProperties.b((IUnityAdsInitializationListener)object3, (String)object2);
                return;
            }
            case 15: {
                Single.a((ValueTransform)object2, (Single)object3);
                return;
            }
            case 16: {
                SmaatoInterstitialAdapter.b((SmaatoInterstitialAdapter)object3, (Activity)object2);
                return;
            }
            case 17: {
                VideoSurfaceHolder v = (VideoSurfaceHolder)object3;
                SurfaceTexture surfaceTexture = (SurfaceTexture)object2;
                SurfaceTexture t1 = v.surfaceTexture;
                Surface s1 = v.surface;
                // The new surface is created and stored before the listeners are told, so each
                // listener gets s2 and the holder already reports it.
                Surface s2 = new Surface(surfaceTexture);
                v.surfaceTexture = surfaceTexture;
                v.surface = s2;

                for (SurfaceListener listener: (CopyOnWriteArrayList<SurfaceListener>) v.listeners) {
                    ((com.google.android.exoplayer2.c) listener).b.U(s2);
                }

                // The previous texture and surface are released only after every listener has
                // switched to the new surface; releasing them first would leave listeners holding
                // a released surface. Either may be null on the first texture.
                if (t1 != null) {
                    t1.release();
                }

                if (s1 != null) {
                    s1.release();
                }

                return;
            }
            case 18: {
                RendererSurfaceHolder r = (RendererSurfaceHolder)object3;
                SurfaceTexture surfaceTexture = (SurfaceTexture)object2;
                SurfaceTexture t1 = r.surfaceTexture;
                Surface s1 = r.surface;
                Surface s2 = new Surface(surfaceTexture);
                r.surfaceTexture = surfaceTexture;
                r.surface = s2;

                // Same swap as the previous case, but these listeners are renderers that take the
                // surface through setSurface.
                for (SurfaceRenderer listener: (CopyOnWriteArrayList<SurfaceRenderer>) r.listeners) {
                    listener.setSurface(s2);
                }

                if (t1 != null) {
                    t1.release();
                }

                if (s1 != null) {
                    s1.release();
                }

                return;
            }
            case 19: {
                StyleCpt.i((StyleCpt) object3, (com.mbridge.msdk.config.component.style.model.b) object2);
                return;
            }
            case 20: {
                StyleCpt.h((StyleCpt) object3, (View) object2);
                return;
            }
            case 21: {
                T8.b((T8) object3, (LevelPlayImpressionDataListener) object2);
                return;
            }
            case 22: {
                T8.e((T8) object3, (Set) object2);
                return;
            }
            case 23: {
                TTAppEventLogger.i((TTAppEventLogger) object3, (TTAppEventLogger.FlushReason) object2);
                return;
            }
            case 24: {
                Runnable r = (Runnable) object3;
                SerialExecutor s = (SerialExecutor) object2;

                try {
                    // The finally block makes the executor start its next task even when this one
                    // throws, so one failing task does not stall the queue.
                    r.run();
                } finally {
                    s.scheduleNext();
                }

                return;
            }
            case 25: {
                UnityAdsImplementation.b((IUnityAdsLoadListener) object3, (String) object2);
                return;
            }
            case 26: {
                UnityNotificationManager manager = (UnityNotificationManager) object3;
                Integer id = (Integer) object2;
                // If no builder comes back for the id, an error is logged and nothing is shown.
                Notification.Builder _builder = manager.e(id);

                if (_builder == null) {
                    Log.e("UnityNotifications", "Failed to recover builder, can't send notification");
                } else {
                    int _id = id;
                    // manager.c is used when it is non-null; otherwise
                    // AdapterBase.findActivity(manager.a) supplies the class. A null result logs
                    // an error and returns.
                    Class intentClass = manager.c != null ? manager.c : AdapterBase.findActivity(manager.a);

                    if (intentClass == null) {
                        Log.e("UnityNotifications", "Activity not found, cannot show notification");
                        return;
                    }

                    Notification notification = manager.a(intentClass, _builder);

                    // A null notification is dropped without a log.
                    if (notification != null) {
                        manager.l(notification, _id);
                    }
                }

                return;
            }
            case 27: {
                HandlerEventDispatcher h = (HandlerEventDispatcher) object3;
                VideoSize v = (VideoSize) object2;

                com.google.android.exoplayer2.c listener = h.listener;

                com.google.android.exoplayer2.d p = listener.b;
                // d.q receives the new size before the VideoSizeChangedEvent is sent with code 25.
                com.google.android.exoplayer2.d.q(p, v);
                com.google.android.exoplayer2.d.r(p).f(25, new VideoSizeChangedEvent(v));

                return;
            }
            case 28: {
                VideoListenerHolder h = (VideoListenerHolder) object3;
                VideoSizeInfo v = (VideoSizeInfo) object2;
                VideoListener c = (VideoListener)h.listener;

                c.onVideoSizeChanged(v);
                return;
            }
            // Every opcode not listed above, including 29 and any negative byte, lands here and
            // reports the argument as an error to the holder's listener.
            default: {
                VideoListenerHolder h = (VideoListenerHolder)object3;
                Exception e = (Exception)object2;

                VideoListener c = (VideoListener)h.listener;

                c.onError(e);
            }
        }
    }
}
