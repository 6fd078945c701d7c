/*
 * Runs one of twenty-nine numbered callbacks, or a default, chosen by a byte opcode. Each case
 * casts the stored payload to the type it expects and calls into it. The constructor that takes a
 * byte lets callers pick any case, while the one that takes a player message fixes opcode 20 to
 * deliver that message. Cases range from completing tasks and notifying listener lists to
 * unregistering audio and media-router callbacks. Case 21 runs the longer font-metadata load in
 * loadMetadata. A payload of the wrong type for its opcode fails with a ClassCastException when
 * run.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaRouter2;
import android.os.Trace;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.amazon.device.ads.DTBInterstitialActivity;
import com.amazon.device.ads.DTBMetricsConfiguration;
import com.amazon.device.ads.DTBMetricsProcessor;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.Ej;
import com.ironsource.Ge;
import com.ironsource.He;
import com.ironsource.adapters.fyber.banner.FyberBannerAdapter;
import com.ironsource.adapters.fyber.interstitial.FyberInterstitialAdapter;
import com.ironsource.adapters.fyber.rewarded.FyberRewardedAdapter;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.smaato.sdk.ng.DeviceInfo;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

public final class DispatchTask2 implements Runnable {
    /**
     * Selects the switch case in run; any value outside 0 to 28 falls to the default branch.
     */
    public final byte opcode;
    /**
     * Its runtime type must match the type the selected case casts it to.
     */
    public final Object payload;

    public DispatchTask2(PlayerInternal playerInternal, PendingPlayerMessage message) {
        // Opcode 20 routes run to the message-delivery case.
        this.opcode = 20;
        this.payload = message;
    }

    @Override
    public final void run() {
        // Shared loop counter for the list walks in cases 10 and 23; only one case runs per call,
        // so the two walks never interfere.
        int i = 0;
        switch (this.opcode) {
            case 0:
                DTBInterstitialActivity.a((DTBInterstitialActivity) this.payload);
                return;
            case 1:
                DTBMetricsConfiguration.a((DTBMetricsConfiguration) this.payload);
                return;
            case 2:
                DTBMetricsProcessor.b((DTBMetricsProcessor) this.payload);
                return;
            case 3:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.payload;
                // The scheduler's static last error and last result are read when the task runs,
                // not when it is constructed.
                StatusException error = DelayedTaskScheduler.lastError;
                // A stored result is used only when no error was recorded, so an error wins even
                // if a result is also present.
                if (error == null) {
                    TaskResult result = DelayedTaskScheduler.lastResult;
                    if (result != null) {
                        taskCompletionSource.setResult(result);
                        return;
                    }
                }
                // With neither an error nor a result, the task still fails, with a new
                // StatusException(-3), so the TaskCompletionSource never stays pending.
                if (error == null) {
                    error = new StatusException(-3);
                }
                taskCompletionSource.setException(error);
                return;
            case 4:
                PlayerAnalyticsListener playerAnalyticsListener = (PlayerAnalyticsListener) this.payload;
                // Notifies with event id 1028 and an EventDispatch of kind 2, then flushes the
                // listener set.
                playerAnalyticsListener.notifyListeners(playerAnalyticsListener.currentEventTime(), 1028, new EventDispatch((byte) 2));
                playerAnalyticsListener.listeners.flush();
                return;
            case 5:
                MediaAnalyticsListener mediaListener = (MediaAnalyticsListener) this.payload;
                // Same as case 4, but for the media listener and with an EventDispatch of kind 3.
                mediaListener.notifyListeners(mediaListener.currentEventTime(), 1028, new EventDispatch((byte) 3));
                mediaListener.listeners.flush();
                return;
            case 6:
                IdleTimer timer = (IdleTimer) this.payload;
                long idleTimeMs = timer.idleTimeMs;
                // Once the idle time is 300000 or more, the owner's target is marked expired and
                // the counter restarts at zero; below that, nothing changes. For example, 299999
                // leaves the state alone, while 300000 expires it.
                if (idleTimeMs >= 300000) {
                    ((ManagedComponent) timer.owner.target).expired = true;
                    timer.idleTimeMs = 0L;
                    return;
                }
                return;
            case 7:
                PendingCallback pendingCallback = (PendingCallback) this.payload;
                // The done flag turns repeat runs into no-ops, so the callback fires at most once.
                if (pendingCallback.done) {
                    return;
                }
                ResultCallback callback = pendingCallback.callback;
                // A null callback still leads to removal from the owner's list and the done mark.
                if (callback != null) {
                    callback.deliver(pendingCallback.value);
                }
                // The callback is removed from the owner's pending list before the done flag is
                // set.
                pendingCallback.owner.pendingCallbacks.remove(pendingCallback);
                pendingCallback.done = true;
                return;
            case 8:
                ((CompletableOperation) this.payload).complete(null);
                return;
            case 9:
                // Hands the payload list to ListenerNotifier together with the constant 4.
                ListenerNotifier.dispatch(4, (ArrayList) this.payload);
                return;
            case 10:
                androidx.fragment.app.g transitionEffect = (androidx.fragment.app.g) this.payload;
                if (androidx.fragment.app.w.K(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                ArrayList list = transitionEffect.c;
                int size = list.size();
                // Every OperationEntry in the payload's list has its effect completed with this
                // same payload, in list order.
                while (i < size) {
                    Object obj = list.get(i);
                    i++;
                    ((OperationEntry) obj).effect.onComplete(transitionEffect);
                }
                return;
            case 11:
                ComponentHost componentHost = (ComponentHost) this.payload;
                AudioManager audioManager = (AudioManager) componentHost.audioManager;
                // When no AudioManager was stored, there is nothing to unregister, so the case
                // does nothing.
                if (audioManager != null) {
                    AudioDeviceListener deviceListener = (AudioDeviceListener) componentHost.deviceCallback;
                    audioManager.unregisterAudioDeviceCallback(deviceListener);
                    return;
                }
                return;
            case 12:
                MediaRouterController routerController = (MediaRouterController) this.payload;
                MediaRouter2 mediaRouter2 = routerController.mediaRouter;
                RouterControllerCallback controllerCallback = routerController.controllerCallback;
                // The controller callback is unregistered and cleared before the route callback is
                // removed. Afterwards the controller field is null, while the routeCallback field
                // keeps its reference.
                mediaRouter2.unregisterControllerCallback(controllerCallback);
                routerController.controllerCallback = null;
                routerController.mediaRouter.unregisterRouteCallback(routerController.routeCallback);
                return;
            case 13:
                ((RouteDiscoverySession) this.payload).setActive(false);
                return;
            case 14:
                ((RouteScanSession) this.payload).setActive(false);
                return;
            case 15:
                ((RefreshTask) this.payload).target.refresh();
                return;
            case 16:
                DeviceInfo.a((DeviceInfo) this.payload);
                return;
            case 17:
                net.pubnative.lite.sdk.DeviceInfo.b((net.pubnative.lite.sdk.DeviceInfo) this.payload);
                return;
            case 18:
                DropdownMenuDelegate delegate = (DropdownMenuDelegate) this.payload;
                // The popup state is read once, so the icon update and the stored flag always
                // agree.
                boolean isPopupShowing = delegate.autoCompleteView.isPopupShowing();
                delegate.updateEndIcon(isPopupShowing);
                delegate.popupShowing = isPopupShowing;
                return;
            case 19:
                Ej.a((Ej) this.payload);
                return;
            case 20:
                PendingPlayerMessage message = (PendingPlayerMessage) this.payload;
                try {
                    synchronized (message) {
                    }
                    // markProcessed(true) sits in a finally block, so the message is marked
                    // processed whether handleMessage returns or throws.
                    try {
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        message.markProcessed(true);
                    }
                } catch (com.google.android.exoplayer2.b e) {
                    SuspendHelper.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    ErrorUtils.rethrow(e);
                }
                return;
            case 21:
                // Case 21 delegates to the font-metadata loader below.
                loadMetadata();
                return;
            case 22:
                Fragment.a((Fragment) this.payload);
                return;
            case 23:
                ArrayList arrayList = ((androidx.fragment.app.w) this.payload).n;
                int size2 = arrayList.size();
                // Each registered BackStackListener in the payload's list is told the change was
                // cancelled, in list order.
                while (i < size2) {
                    Object obj2 = arrayList.get(i);
                    i++;
                    ((BackStackListener) obj2).onBackStackChangeCancelled();
                }
                return;
            case 24:
                FyberBannerAdapter.b((FyberBannerAdapter) this.payload);
                return;
            case 25:
                FyberInterstitialAdapter.a((FyberInterstitialAdapter) this.payload);
                return;
            case 26:
                FyberRewardedAdapter.b((FyberRewardedAdapter) this.payload);
                return;
            case 27:
                Ge.n((Ge) this.payload);
                return;
            case 28:
                He.h((com.ironsource.ye) this.payload);
                return;
            // Every opcode other than 0 to 28 lands here and treats the payload as an
            // IronSourceError.
            default:
                He.i((IronSourceError) this.payload);
                return;
        }
    }

    // Fetches the emoji font, builds its metadata and reports the outcome to the loader's callback.
    private final void loadMetadata() {
        FontMetadataLoader loader = (FontMetadataLoader) this.payload;
        // A null loaderCallback means nothing is waiting for the result, so the font is not
        // fetched at all.
        synchronized (loader.lock) {
            if (loader.loaderCallback == null) {
                return;
            }
        }
        try {
            FontResult font = loader.fetchFonts();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                synchronized (loader.lock) {
                }
            }
            // Any non-zero result code becomes an exception, which the outer catch reports through
            // onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EventsHost metadata;
            // Each begun trace section is ended both on success and in its catch block, so the
            // nesting stays balanced when a step throws.
            try {
                Method traceMethod = TraceHelper.traceMethod;
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.context;
                FontResult[] fonts = new FontResult[]{font};
                Preconditions2 typefaceImpl = TypefaceCompatUtil.impl;
                TraceSections.begin("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = TypefaceCompatUtil.impl.createFromFontInfo(context, fonts, 0);
                } catch (Throwable th) {
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
                // The font file is memory-mapped from the font's URI, and the metadata is read
                // from that buffer.
                MappedByteBuffer buffer = Preconditions3.mapFile(loader.context, font.uri);
                // A missing buffer or a null typeface aborts with "Unable to open file.", which
                // also ends in onFailed.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = new EventsHost(typeface, ErrorMapper.readMetadata(buffer));
                } catch (Throwable th) {
                    Method traceMethodOnError = TraceHelper.traceMethod;
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
            } catch (Throwable th) {
                Method traceMethodOnError = TraceHelper.traceMethod;
                Trace.endSection();
                throw th;
            }
            Trace.endSection();
            // The callback is read again under the lock because the loader state can change during
            // the load; if it is now null, the metadata is dropped.
            synchronized (loader.lock) {
                LoaderCallback loaderCallback = loader.loaderCallback;
                if (loaderCallback != null) {
                    loaderCallback.onLoaded(metadata);
                }
            }
            // cleanUp runs after the success path and after the failure path alike.
            loader.cleanUp();
        } catch (Throwable th) {
            // Failures from fetching, the result-code check, building the typeface or reading
            // metadata all land here.
            synchronized (loader.lock) {
                LoaderCallback loaderCallback = loader.loaderCallback;
                if (loaderCallback != null) {
                    loaderCallback.onFailed(th);
                }
            }
            loader.cleanUp();
        }
    }

    /**
     * General constructor: the byte selects the case in run, and obj must be of the type that case
     * casts to.
     */
    public DispatchTask2(Object obj, byte b) {
        this.opcode = b;
        this.payload = obj;
    }
}
