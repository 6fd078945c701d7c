/*
 * Wraps one deferred call as a Runnable. A constructor stores three untyped arguments and a byte
 * tag, and run() switches on that tag, casts the arguments to the types that case expects and
 * makes the matching call. Nothing checks the arguments against the tag when they are stored, so a
 * mismatch only appears as a ClassCastException inside run(). Some cases guard a listener against
 * null, catch failures and report them, or update shared state under a lock. Case 23 can hand work
 * to a new instance tagged 28, run on a one-off single-thread executor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.ErrorType;
import com.inmobi.media.Ej;
import com.ironsource.X8;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.safedk.android.utils.Logger;
import com.zmaticoo.sdk.flow.model.ComponentError;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.AdsFormat;
import io.bidmachine.BidMachine;
import io.bidmachine.BidTokenCallback;
import io.bidmachine.DeviceInfo;
import io.bidmachine.protobuf.InitRequest;
import io.bidmachine.protobuf.sdk.MaskedSignals;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs one of several deferred calls, selected by {@link #type}, on the three stored arguments.
 */
public final class CallbackDispatcher implements Runnable {

    /**
     * Selects the branch in run(). Tags 0 through 28 each have their own case, and every other
     * byte value, including negatives, runs the default branch.
     */
    public final byte type;

    /**
     * The three slots carry different types in each case. receiver is usually the object acted on,
     * but case 4 puts a Throwable there and case 23 a Context.
     */
    public final Object extra;
    public final Object receiver;
    public final Object subject;

    /**
     * Fixes the tag at 23. The first parameter is not stored; the context, link and executor go
     * into receiver, subject and extra, the order in which case 23 reads them.
     */
    public CallbackDispatcher(io.bidmachine.media3.exoplayer.drm.j owner, Context context, Uri uri, io.bidmachine.util.f executor) {
        this.type = 23;
        this.receiver = context;
        this.subject = uri;
        this.extra = executor;
    }

    /**
     * General form for every other tag, including the case 28 hand-off built inside case 23. The
     * argument order must match the casts of the case that type selects.
     */
    public CallbackDispatcher(Object receiver, Object subject, Object extra, byte type) {
        this.type = type;
        this.receiver = receiver;
        this.subject = subject;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Each case casts the slots before using them. The getClass() calls below serve only as
        // null checks: a null value throws NullPointerException before any later step runs.
        switch (type) {
            case 0: {
                com.ironsource.h2 owner = (com.ironsource.h2) receiver;
                com.ironsource.h2.b(owner, (ImpressionDataListener) subject, (X8) extra);
                break;
            }
            case 1: {
                com.vungle.ads.internal.downloader.i downloader = (com.vungle.ads.internal.downloader.i) receiver;
                com.vungle.ads.internal.downloader.i.a(downloader, (com.vungle.ads.internal.downloader.l) subject, (com.vungle.ads.internal.downloader.e) extra);
                break;
            }
            case 2: {
                com.zmaticoo.sdk.flow.i flow = (com.zmaticoo.sdk.flow.i) receiver;
                String message = (String) subject;
                ComponentError componentError = (ComponentError) extra;
                flow.a(message, componentError);
                break;
            }
            case 3: {
                com.applovin.impl.i2 owner = (com.applovin.impl.i2) receiver;
                com.applovin.impl.h2 item = (com.applovin.impl.h2) subject;
                List list = (List) extra;
                com.applovin.impl.i2.b(owner, item, list);
                break;
            }
            case 4: {
                // The order differs here: the Throwable comes first and the object acted on sits
                // in the extra slot.
                Throwable error = (Throwable) receiver;
                ResultHolder resultHolder = (ResultHolder) subject;
                com.ironsource.i6 owner = (com.ironsource.i6) extra;
                com.ironsource.i6.P(error, resultHolder, owner);
                break;
            }
            case 5: {
                com.inmobi.media.ib owner = (com.inmobi.media.ib) receiver;
                com.inmobi.media.i1 config = (com.inmobi.media.i1) subject;
                Context context = (Context) extra;
                // Cases 5 and 6 share a receiver type and differ only in the type of the second
                // argument, which picks the overload of the static a(...).
                com.inmobi.media.ib.a(owner, config, context);
                break;
            }
            case 6: {
                com.inmobi.media.ib owner = (com.inmobi.media.ib) receiver;
                Ej ej = (Ej) subject;
                Context context = (Context) extra;
                com.inmobi.media.ib.a(owner, ej, context);
                break;
            }
            case 7: {
                AdRequest.n((io.bidmachine.a2) receiver, (MaskedSignals.Builder) subject, (io.bidmachine.internal.w0) extra);
                break;
            }
            case 8: {
                AdPlacementConfig adPlacementConfig = (AdPlacementConfig) extra;
                // The call order differs from the slot order: receiver is the token callback,
                // subject is the context and extra is the placement config.
                BidMachine.b((BidTokenCallback) receiver, (Context) subject, adPlacementConfig);
                break;
            }
            case 9: {
                io.bidmachine.ads.networks.adaptiverendering.measurer.e measurer = (io.bidmachine.ads.networks.adaptiverendering.measurer.e) receiver;
                ErrorType errorType = (ErrorType) subject;
                String message = (String) extra;
                // A null errorType throws here, outside the try, so the handler below does not
                // catch it.
                errorType.getClass();
                try {
                    AdSession adSession = measurer.f;
                    // Without an open session the error is dropped. With one, the error is
                    // reported to the session and then measurer.b and "error" are passed to a
                    // helper.
                    if (adSession != null) {
                        adSession.error(errorType, message);
                        io.bidmachine.core.a.c(measurer.b, "error");
                        break;
                    } else {
                        break;
                    }
                } catch (Throwable error) {
                    // Any failure while reporting goes to the same error helper used elsewhere,
                    // and run() returns normally instead of rethrowing.
                    io.bidmachine.core.a.i(error);
                    break;
                }
            }
            case 10: {
                io.bidmachine.ads.networks.adaptiverendering.measurer.e measurer = (io.bidmachine.ads.networks.adaptiverendering.measurer.e) receiver;
                Runnable onDestroyed = (Runnable) subject;
                Handler handler = (Handler) extra;
                try {
                    // Clears both references before finishing the session, so they are already
                    // null even if finish() throws.
                    measurer.h = null;
                    measurer.g = null;
                    AdSession adSession = measurer.f;
                    if (adSession != null) {
                        adSession.finish();
                    }
                    io.bidmachine.core.a.c(measurer.b, "destroy");
                    // The completion runnable is optional. When it is present, it is posted on the
                    // given handler after the delay measurer.d() returns, so handler must be
                    // non-null whenever onDestroyed is.
                    if (onDestroyed != null) {
                        handler.postDelayed(onDestroyed, measurer.d());
                    }
                    break;
                } catch (Throwable error) {
                    io.bidmachine.core.a.i(error);
                    break;
                }
            }
            case 11: {
                io.bidmachine.ads.networks.gam.h cache = (io.bidmachine.ads.networks.gam.h) receiver;
                io.bidmachine.ads.networks.gam.i entry = (io.bidmachine.ads.networks.gam.i) subject;
                AdsFormat adsFormat = (AdsFormat) extra;
                // The entry runs before it is removed, and its key is read from entry.c
                // afterwards. The removal holds cache.c as the lock, and a format with no map is
                // skipped.
                entry.run();
                String key = (String) entry.c;
                synchronized (cache.c) {
                    Map map = (Map) cache.b.get(adsFormat);
                    if (map != null) {
                        map.remove(key);
                    }
                }
                return;
            }
            case 12: {
                io.bidmachine.ads.networks.gam.n ad = (io.bidmachine.ads.networks.gam.n) receiver;
                Context context = (Context) subject;
                com.facebook.ads.a callback = (com.facebook.ads.a) extra;
                try {
                    // The state field is set before loading, so it stays set even when d() throws.
                    // On failure the error and a message go to a helper, and the callback's I() is
                    // called instead.
                    ad.f = 2;
                    ad.d(context, callback);
                    return;
                } catch (Throwable error) {
                    io.bidmachine.core.a.i(error);
                    io.bidmachine.utils.a.e("Exception loading InternalGAM object", error);
                    callback.I();
                    return;
                }
            }
            case 13: {
                io.bidmachine.ads.networks.gam.p ad = (io.bidmachine.ads.networks.gam.p) receiver;
                Activity activity = (Activity) subject;
                io.bidmachine.ads.networks.gam.d callback = (io.bidmachine.ads.networks.gam.d) extra;
                try {
                    // Same pattern as case 12, but a failure reaches the process callback wrapped
                    // inside the callback as a show failure. This chain of casts assumes the
                    // callback has that concrete type.
                    ad.f = 4;
                    ad.g(activity, callback);
                    return;
                } catch (Throwable error) {
                    io.bidmachine.core.a.i(error);
                    io.bidmachine.utils.a showError = io.bidmachine.utils.a.e("Exception showing InternalGAM object", error);
                    ((AdProcessCallback) ((com.explorestack.protobuf.a9) ((io.bidmachine.ads.networks.gam.c) callback).a).a_5)
                            .processShowFail(showError);
                    return;
                }
            }
            case 14: {
                io.bidmachine.ads.networks.gam_dynamic.p ad = (io.bidmachine.ads.networks.gam_dynamic.p) receiver;
                Context context = (Context) subject;
                io.bidmachine.ads.networks.gam_dynamic.d0 callback = (io.bidmachine.ads.networks.gam_dynamic.d0) extra;
                try {
                    // Same pattern again. On failure the callback receives the ad together with
                    // the wrapped error.
                    ad.h = 2;
                    ad.d(context, callback);
                    return;
                } catch (Throwable error) {
                    io.bidmachine.core.a.i(error);
                    callback.a(ad, io.bidmachine.utils.a.e("Exception loading InternalAd object", error));
                    return;
                }
            }
            case 15: {
                io.bidmachine.ads.networks.gam_dynamic.t ad = (io.bidmachine.ads.networks.gam_dynamic.t) receiver;
                Activity activity = (Activity) subject;
                io.bidmachine.ads.networks.gam_dynamic.j callback = (io.bidmachine.ads.networks.gam_dynamic.j) extra;
                // The ad is null-checked outside the try, so a null ad escapes run() rather than
                // being reported as a show failure.
                ad.getClass();
                try {
                    ad.h = 4;
                    ad.i(activity, callback);
                    return;
                } catch (Throwable error) {
                    io.bidmachine.core.a.i(error);
                    io.bidmachine.utils.a showError = io.bidmachine.utils.a.e("Exception showing InternalAd object", error);
                    ((AdProcessCallback) ((com.explorestack.protobuf.a9) ((io.bidmachine.ads.networks.gam_dynamic.g) callback).a).a_5)
                            .processShowFail(showError);
                    return;
                }
            }
            case 16: {
                Context context = (Context) receiver;
                io.bidmachine.media3.exoplayer.t player = (io.bidmachine.media3.exoplayer.t) subject;
                io.bidmachine.media3.exoplayer.analytics.i playerId = (io.bidmachine.media3.exoplayer.analytics.i) extra;
                io.bidmachine.media3.exoplayer.analytics.h metricsListener = null;
                // Asks the platform for the media_metrics service. When it is absent the listener
                // stays null and only the "unavailable" message is passed on, leaving the player
                // and playerId untouched.
                MediaMetricsManager metricsManager = (MediaMetricsManager) context.getSystemService("media_metrics");
                if (metricsManager != null) {
                    metricsListener = new io.bidmachine.media3.exoplayer.analytics.h(context, metricsManager.createPlaybackSession());
                }
                if (metricsListener == null) {
                    io.bidmachine.media3.common.util.a.A("ExoPlayerImpl", "MediaMetricsService unavailable.");
                } else {
                    io.bidmachine.media3.exoplayer.analytics.e analyticsCollector = player.s_2;
                    analyticsCollector.getClass();
                    // Registers the listener with the player's collector, then takes the id of the
                    // playback session created above.
                    analyticsCollector.g.a(metricsListener);
                    LogSessionId sessionId = metricsListener.d.getSessionId();
                    // Under the playerId lock, whether the stored id is still none is passed to a
                    // check, and then the new id replaces it. Two threads therefore cannot both
                    // read none and overwrite each other.
                    synchronized (playerId) {
                        com.facebook.ads.a sessionHolder = playerId.a;
                        sessionHolder.getClass();
                        LogSessionId logSessionId = (LogSessionId) sessionHolder.c_3;
                        LogSessionId logSessionId2 = LogSessionId.LOG_SESSION_ID_NONE;
                        io.bidmachine.media3.common.util.a.i(LogSessionIdHelper.isNone(logSessionId));
                        sessionHolder.c_3 = sessionId;
                    }
                }
                return;
            }
            case 17: {
                io.bidmachine.media3.exoplayer.e0 playerInternal = (io.bidmachine.media3.exoplayer.e0) receiver;
                PeriodQueue queue = (PeriodQueue) subject;
                io.bidmachine.media3.exoplayer.source.c0 readingPeriod = (io.bidmachine.media3.exoplayer.source.c0) extra;
                io.bidmachine.media3.exoplayer.analytics.e collector = (io.bidmachine.media3.exoplayer.analytics.e) playerInternal.j;
                // Rebuilds the tracker from the queue. For periods [p0, p1], tracker.e becomes p0
                // and tracker.f the reading period; an empty list leaves both unchanged.
                PeriodIdList periods = queue.periodIds();
                io.bidmachine.media3.exoplayer.analytics.d tracker = collector.e;
                io.bidmachine.media3.common.k0 player = collector.h;
                player.getClass();
                tracker.b = SnapshotList.copyOf(periods);
                if (!periods.isEmpty()) {
                    tracker.e = (io.bidmachine.media3.exoplayer.source.c0) periods.get(0);
                    readingPeriod.getClass();
                    tracker.f = readingPeriod;
                }
                // tracker.d is computed only while it is still null, from the player, the stored
                // list, tracker.e and tracker.a. Once set, it is kept on later runs.
                if ((io.bidmachine.media3.exoplayer.source.c0) tracker.d == null) {
                    tracker.d = io.bidmachine.media3.exoplayer.analytics.d.c(player, (SnapshotList) tracker.b,
                            (io.bidmachine.media3.exoplayer.source.c0) tracker.e, (io.bidmachine.media3.common.m0) tracker.a);
                }
                // Runs whether or not the period list was empty, feeding the player's current j()
                // value to the tracker.
                tracker.e(((io.bidmachine.media3.exoplayer.t) player).j());
                return;
            }
            case 18: {
                io.bidmachine.media3.ui.v view = (io.bidmachine.media3.ui.v) receiver;
                SurfaceView surfaceView = (SurfaceView) subject;
                com.facebook.d callback = (com.facebook.d) extra;
                view.a(surfaceView, callback);
                break;
            }
            case 19: {
                io.bidmachine.rendering.ad.fullscreen.f ad = (io.bidmachine.rendering.ad.fullscreen.f) receiver;
                io.bidmachine.util.viewabilitytracker.model.a viewability = (io.bidmachine.util.viewabilitytracker.model.a) subject;
                io.bidmachine.util.e result = (io.bidmachine.util.e) extra;
                viewability.getClass();
                com.facebook.internal.v listener = ad.c;
                // With no listener the event is dropped; viewability was already null-checked
                // above.
                if (listener != null) {
                    listener.M(ad, viewability, result);
                    return;
                }
                return;
            }
            case 20: {
                io.bidmachine.rendering.ad.view.i adView = (io.bidmachine.rendering.ad.view.i) receiver;
                io.bidmachine.util.viewabilitytracker.model.a viewability = (io.bidmachine.util.viewabilitytracker.model.a) subject;
                io.bidmachine.util.e result = (io.bidmachine.util.e) extra;
                viewability.getClass();
                io.bidmachine.rendering.ad.a listener = adView.n_2;
                // Same guard as case 19, but the listener is read from the view's n_2 field.
                if (listener != null) {
                    listener.M(adView, viewability, result);
                }
                return;
            }
            case 21: {
                io.bidmachine.rendering.ad.view.i adView = (io.bidmachine.rendering.ad.view.i) receiver;
                io.bidmachine.util.m result = (io.bidmachine.util.m) subject;
                io.bidmachine.rendering.model.q model = (io.bidmachine.rendering.model.q) extra;
                io.bidmachine.rendering.ad.a listener = adView.n_2;
                // Forwards the result and the model only when a listener is attached; otherwise
                // nothing happens.
                if (listener != null) {
                    listener.D(adView, result, model);
                    return;
                }
                return;
            }
            case 22: {
                io.bidmachine.rendering.internal.adform.video.d videoForm = (io.bidmachine.rendering.internal.adform.video.d) receiver;
                String playerType = (String) subject;
                io.bidmachine.rendering.model.x0 source = (io.bidmachine.rendering.model.x0) extra;
                try {
                    // Any failure in this block, including player construction, is wrapped in a
                    // result object and passed to videoForm.F rather than thrown.
                    Context context = videoForm.j;
                    io.bidmachine.rendering.internal.adform.video.player.b player;
                    // Only a player type equal to "exo" selects the first implementation; every
                    // other value gets the second.
                    if (StringChecks.areEqual(playerType, "exo")) {
                        io.bidmachine.media3.common.audio.c.c("PlayerFactory", "Create player (ExoPlayerImpl)", false);
                        player = new io.bidmachine.rendering.internal.adform.video.player.exo.b(context);
                    } else {
                        io.bidmachine.media3.common.audio.c.c("PlayerFactory", "Create player (MediaPlayerImpl)", false);
                        player = new io.bidmachine.rendering.internal.adform.video.player.media.e(context);
                    }
                    player.i = new io.bidmachine.rendering.internal.adform.video.c(videoForm);
                    io.bidmachine.rendering.measurer.f measurer = videoForm.y;
                    if (measurer != null) {
                        measurer.y(player.u());
                    }
                    videoForm.z = player;
                    // When flag l is set, the source goes through the repository in a coroutine
                    // launched on sourceRepository.b, with a fresh callback wrapping the form.
                    // Otherwise the source is stored in videoForm.A and videoForm.h is called with
                    // the form right away.
                    if (videoForm.g_3.l) {
                        io.bidmachine.rendering.d repository = videoForm.f;
                        Object tag = videoForm.e;
                        io.bidmachine.rendering.internal.adform.video.c callback = new io.bidmachine.rendering.internal.adform.video.c(videoForm);
                        io.bidmachine.rendering.internal.repository.j sourceRepository = (io.bidmachine.rendering.internal.repository.j) repository;
                        sourceRepository.getClass();
                        CoroutineLauncher.launch(sourceRepository.b, null, null,
                                new SuspendTask(sourceRepository, source, tag, callback, null, (byte) 16), 3);
                    } else {
                        videoForm.A = source;
                        videoForm.h.c(videoForm);
                    }
                    return;
                } catch (Throwable error) {
                    io.bidmachine.media3.common.audio.c.d(error);
                    videoForm.F(new io.bidmachine.util.e(error));
                    return;
                }
            }
            case 23: {
                // Every failure path below runs this value on the executor. Success after starting
                // an activity runs h.c instead.
                io.bidmachine.util.h failed = io.bidmachine.util.h.d;
                Context context = (Context) receiver;
                Uri link = (Uri) subject;
                io.bidmachine.util.f executor = (io.bidmachine.util.f) extra;
                String url = link.toString();
                // An empty string produced from the Uri ends here with the failure value.
                if (url == null || url.length() == 0) {
                    executor.execute(failed);
                    return;
                }
                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                // target is derived from the url by a helper; a null or empty target also fails.
                String target = io.bidmachine.util.p.B(url);
                if (target == null || target.length() == 0) {
                    executor.execute(failed);
                    return;
                }
                Uri targetUri = null;
                try {
                    // Parse errors are swallowed, leaving targetUri null. That gives an empty flag
                    // set rather than a failure.
                    targetUri = io.bidmachine.util.p.N(target);
                } catch (Throwable ignored) {
                }
                // Flags carried in the "bmcp" query parameter, separated by "_"
                Set flags;
                if (targetUri == null) {
                    flags = ModuleResult.EMPTY;
                } else {
                    String queryParameter = targetUri.getQueryParameter("bmcp");
                    Iterable parts = (Iterable) StringUtils.split(queryParameter == null ? "" : queryParameter,
                            new String[]{"_"}, 0, 6);
                    ArrayList list = new ArrayList<>();
                    for (Object part : parts) {
                        // Blank pieces are dropped, so bmcp=lraw__rcp yields the flags lraw and
                        // rcp.
                        if (!StringUtils.isBlank((String) part)) {
                            list.add(part);
                        }
                    }
                    flags = Strings.toSet(list);
                }
                // With lraw, the original url rather than target is opened with a view intent.
                // With rcp as well, the bmcp parameter is first removed from that url.
                if (flags.contains("lraw")) {
                    if (flags.contains("rcp")) {
                        Uri cleanedUri = null;
                        try {
                            cleanedUri = io.bidmachine.util.p.N(url);
                        } catch (Throwable ignored) {
                        }
                        if (cleanedUri != null) {
                            Collection removed = (Collection) ArrayUtil.toList(new String[]{"bmcp"});
                            if (!removed.isEmpty()) {
                                // The query is cleared and rebuilt by passing the old Uri and the
                                // list holding "bmcp" to a helper. A url that cannot be parsed is
                                // kept unchanged.
                                Uri.Builder builder = cleanedUri.buildUpon().clearQuery();
                                builder.getClass();
                                io.bidmachine.util.p.d(builder, cleanedUri, removed);
                                cleanedUri = builder.build();
                                cleanedUri.getClass();
                            }
                            url = cleanedUri.toString();
                            url.getClass();
                        }
                    }
                    Uri uri = null;
                    try {
                        uri = io.bidmachine.util.p.N(url);
                    } catch (Throwable ignored) {
                    }
                    // A url that does not parse at this point fails without starting anything.
                    if (uri == null) {
                        executor.execute(failed);
                        return;
                    }
                    Object outcome;
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed when the
                        // context is not an Activity.
                        intent.setFlags(268435456);
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
                        executor.execute(io.bidmachine.util.h.c);
                        outcome = kotlin.Unit.INSTANCE;
                    } catch (Throwable error) {
                        outcome = new Failure(error);
                    }
                    if (OptionalWrapper.errorOf(outcome) != null) {
                        executor.execute(failed);
                    }
                    return;
                } else if (io.bidmachine.util.p.E(target)) {
                    ExecutorService resolver = Executors.newSingleThreadExecutor();
                    resolver.execute(new CallbackDispatcher(applicationContext, target, executor, (byte) 28));
                    resolver.shutdown();
                    return;
                } else {
                    io.bidmachine.util.taskmanager.handler.a handler = io.bidmachine.util.n.a;
                    // Other targets reach the same final call as case 28, but unresolved and on
                    // the calling thread.
                    io.bidmachine.util.n.b(io.bidmachine.util.p.H(applicationContext, target), executor);
                    return;
                }
            }
            case 24: {
                io.bidmachine.rendering.internal.view.n view = (io.bidmachine.rendering.internal.view.n) receiver;
                io.bidmachine.rendering.internal.controller.z controllerEvent = (io.bidmachine.rendering.internal.controller.z) subject;
                io.bidmachine.rendering.internal.event.e eventData = (io.bidmachine.rendering.internal.event.e) extra;
                io.bidmachine.rendering.internal.view.m listener = view.e;
                if (listener != null) {
                    io.bidmachine.rendering.internal.controller.d controller = ((io.bidmachine.rendering.internal.controller.a) listener).b;
                    // The event data is wrapped in a ControllerTask tagged 11 and passed, with the
                    // event and controller.l, to controller.k. Without a listener the event is
                    // dropped.
                    controller.k.M(controller.l, controllerEvent, new ControllerTask(controller, eventData, (byte) 11));
                    return;
                }
                return;
            }
            case 25: {
                io.bidmachine.rendering.measurer.a measurer = (io.bidmachine.rendering.measurer.a) receiver;
                Handler handler = (Handler) subject;
                Runnable callback = (Runnable) extra;
                // A null callback throws before measurer.b is cleared, so the measurer keeps its
                // state. Otherwise the clear happens before the callback is posted.
                if (callback == null) {
                    throw new NullPointerException();
                }
                measurer.b.clear();
                handler.post(callback);
                return;
            }
            case 26: {
                io.bidmachine.i2 initializer = (io.bidmachine.i2) receiver;
                InitRequest.Builder builder = (InitRequest.Builder) subject;
                io.bidmachine.a2 session = (io.bidmachine.a2) extra;
                // w.b runs on initializer.a before w.a is read for the IFA field.
                io.bidmachine.w.b(initializer.a);
                builder.setIfa(io.bidmachine.w.a(initializer.a));
                String vendorId = (String) session.n.a;
                // TextUtils.isEmpty treats null and "" alike, so in either case setIfv is skipped
                // and the builder keeps its prior value.
                if (!TextUtils.isEmpty(vendorId)) {
                    builder.setIfv(vendorId);
                }
                return;
            }
            case 27: {
                DeviceInfo deviceInfo = (DeviceInfo) receiver;
                MaskedSignals.Builder builder = (MaskedSignals.Builder) subject;
                io.bidmachine.internal.w0 encoder = (io.bidmachine.internal.w0) extra;
                String model = deviceInfo.getModel();
                // Model and hardware version each pass through the same three-call chain and are
                // set only when present; a null value leaves that builder field unset.
                if (model != null) {
                    builder.setModel(com.facebook.internal.c0.O(encoder.a(com.facebook.appevents.i.D(model))));
                }
                String hwv = deviceInfo.getHWV();
                if (hwv != null) {
                    builder.setHwv(com.facebook.internal.c0.O(encoder.a(com.facebook.appevents.i.D(hwv))));
                }
                return;
            }
            case 28: {
                Context context = (Context) receiver;
                String link = (String) subject;
                io.bidmachine.util.f executor = (io.bidmachine.util.f) extra;
                // Runs on the thread created in case 23. The link is resolved first, then passed
                // with the context to the same final call case 23 uses for other targets.
                String resolved = com.facebook.appevents.i.m(link);
                io.bidmachine.util.taskmanager.handler.a handler = io.bidmachine.util.n.a;
                io.bidmachine.util.n.b(io.bidmachine.util.p.H(context, resolved), executor);
                return;
            }
            // Every tag not listed above lands here, so a wrong tag usually fails in these casts.
            default:
                com.vungle.ads.internal.load.k.a((com.vungle.ads.internal.load.l) receiver,
                        (com.vungle.ads.internal.model.j3) subject, (com.vungle.ads.internal.network.o) extra);
                break;
        }
    }

    /**
     * Logs the call, then starts the activity. A null intent returns without starting anything or
     * throwing. An exception from startActivity propagates to the caller, where case 23 catches
     * it.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
