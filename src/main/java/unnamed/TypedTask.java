/*
 * Runs one of many operations, each packed as a type byte plus a target and an argument, so a
 * caller can post an action on an object with one value without a dedicated class for it. run
 * casts both fields to the types its case expects and performs that case. Most cases forward to a
 * method of the target's class. A few carry their own logic: a serial executor step, a capped
 * pending-item buffer, audio manager setup, a handler-posted value update and rebuilding an
 * adapter's hash map. Cases 0 to 28 are matched explicitly, and any other type runs the default
 * branch.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.util.LongSparseArray;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.amazon.aps.ads.util.adview.ApsAdViewImpl;
import com.amazon.aps.ads.util.adview.ApsAdViewWebBridge;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.inmobi.media.Ai;
import com.inmobi.media.Bi;
import com.ironsource.B2;
import com.ironsource.B9;
import com.ironsource.Ig;
import com.ironsource.N9;
import com.ironsource.adapters.applovin.banner.AppLovinBannerListener;
import com.ironsource.adapters.bidmachine.banner.BidMachineBannerAdapter;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.mbridge.msdk.config.component.asy.AsyCpt;
import com.mbridge.msdk.config.component.cal.CalCpt;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.ng.models.Ad;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TypedTask implements Runnable {
    public final byte type;
    public final Object target;
    public final Object argument;

    /**
     * Always builds a type 2 task, which hands the payload to receivePayload.
     */
    public TypedTask(TaskReceiver target, int i, ReceivedPayload argument) {
        type = 2;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The caller must pair the type with a target and argument of the classes that case casts to;
     * otherwise run throws ClassCastException.
     */
    public TypedTask(Object target, Object argument, byte type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Always builds a type 17 task from the dispatcher and the config source.
     */
    public TypedTask(HandlerEventDispatcher target, AdConfigSource2 argument, PlacementKey key) {
        type = 17;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        byte type = this.type;
        Object argument = this.argument;
        Object target = this.target;
        switch (type) {
            // Cases 0 and 1 forward to static helpers on ActivityHandler with the sharing settings
            // or config as argument.
            case 0:
                {
                    ActivityHandler handler = (ActivityHandler) target;
                    ActivityHandler.U((AdjustThirdPartySharing) argument, handler);
                    return;
                }
            case 1:
                ActivityHandler.g((ActivityHandler) target, (AdjustConfig) argument);
                return;
            // Cases 2 and 3 pass a payload or an update to the matching method of the receiver.
            case 2:
                ((TaskReceiver) target).receivePayload((ReceivedPayload) argument);
                return;
            case 3:
                ((TaskReceiver) target).receiveUpdate((ReceivedUpdate) argument);
                return;
            case 4:
                SparseArrayHandler.applyEntries((SparseArrayOwner) target, (LongSparseArray) argument);
                return;
            case 5:
                {
                    SerialExecutor executor = (SerialExecutor) target;
                    Runnable runnable = (Runnable) argument;
                    try {
                        // The finally block schedules the next task even when this one throws, so
                        // the serial chain keeps moving while the exception still propagates.
                        runnable.run();
                    } finally {
                        executor.scheduleNext();
                    }
                    return;
                }
            case 6:
                {
                    Integer integer = (Integer) target;
                    List list = (List) argument;
                    // Only an id in trackedIds and not in excludedIds counts. Up to five lists are
                    // inserted at the front of pendingItems; the call that finds batchCount at 5
                    // clears the buffer and resets the count instead of adding. For example, after
                    // five adds the sixth call clears and drops its list, and the seventh adds
                    // again with count 1.
                    if (!Strings.contains(PendingItemBuffer.excludedIds, integer) && Strings.contains(PendingItemBuffer.trackedIds, integer)) {
                        if (PendingItemBuffer.batchCount >= 5) {
                            PendingItemBuffer.pendingItems().clear();
                            PendingItemBuffer.batchCount = 0;
                        } else {
                            PendingItemBuffer.pendingItems().addAll(0, (Collection) list);
                            PendingItemBuffer.batchCount++;
                        }
                    }
                    return;
                }
            case 7:
                AppLovinAdServiceImpl.e((AppLovinAdLoadListener) target, (com.applovin.impl.sdk.ad.b) argument);
                return;
            case 8:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) target, (AppLovinAd) argument);
                return;
            case 9:
                AppLovinBannerListener.a((AppLovinBannerListener) target, (AppLovinAd) argument);
                return;
            case 10:
                AppLovinFullscreenActivity.e((AppLovinFullscreenActivity) target, (Long) argument);
                return;
            case 11:
                AppLovinFullscreenActivity.f((AppLovinFullscreenActivity) target, (com.applovin.impl.r2) argument);
                return;
            case 12:
                ApsAdViewImpl.f((ApsAdViewImpl) target, (String) argument);
                return;
            case 13:
                ApsAdViewWebBridge.a((ApsAdViewWebBridge) target, (String) argument);
                return;
            case 14:
                AsyCpt.h((AsyCpt) target, (com.mbridge.msdk.config.component.base.b) argument);
                return;
            case 15:
                {
                    Context context = (Context) target;
                    AudioReadyCallback callback = (AudioReadyCallback) argument;
                    // Stores the system audio service in a static field before notifying the
                    // callback, so onAudioReady can already read AudioHolder.audioManager.
                    AudioHolder.audioManager = (AudioManager) context.getSystemService("audio");
                    callback.onAudioReady();
                    return;
                }
            case 16:
                {
                    TypedHolder holder = (TypedHolder) target;
                    String s = (String) argument;
                    // holder.second must be a TextSink, and the string goes to it unchanged.
                    TextSink sink = (TextSink) holder.second;
                    String tag = Constants6.LABEL;
                    sink.accept(s);
                    return;
                }
            case 17:
                {
                    HandlerEventDispatcher dispatcher = (HandlerEventDispatcher) target;
                    AdConfigSource2 source = (AdConfigSource2) argument;
                    // Passes the source to the static b helper along with the listener's b field,
                    // then notifies the analytics listener it yields with event code 1009 at the
                    // current playback event time.
                    com.google.android.exoplayer2.c player = dispatcher.listener;
                    int code = Util2.VERSION;
                    com.google.android.exoplayer2.d playerImpl = player.b;
                    com.google.android.exoplayer2.d.b(playerImpl, source);
                    PlayerAnalyticsListener analytics = (PlayerAnalyticsListener) com.google.android.exoplayer2.d.o(playerImpl);
                    analytics.notifyListeners(analytics.currentPlaybackEventTime(), 1009, new AnalyticsEventInvoker((byte) 2));
                    return;
                }
            case 18:
                B2.L((B2) target, (Ig) argument);
                return;
            case 19:
                // Here the target holds the Throwable and the argument holds the B2, the reverse
                // of cases 18 and 20.
                B2.P((Throwable) target, (B2) argument);
                return;
            case 20:
                B2.U((B2) target, (Map) argument);
                return;
            case 21:
                B9.b((B9) target, (IronSourceError) argument);
                return;
            case 22:
                B9.c((B9) target, (N9) argument);
                return;
            case 23:
                {
                    LooperBoundHolder holder = (LooperBoundHolder) target;
                    // The mapper's result is written back to secondaryValue at once. A task
                    // carrying it is posted only if the primary handler's looper thread is still
                    // alive; otherwise the value changes but no task is posted.
                    Object value = holder.secondaryValue = ((ValueMapper) argument).apply(holder.secondaryValue);
                    ValueUpdateTask task = new ValueUpdateTask(holder, value, (byte) 1);
                    HandlerMessenger messenger = holder.primaryHandler;
                    if (messenger.handler.getLooper().getThread().isAlive()) {
                        messenger.post(task);
                    }
                    return;
                }
            // Passes the container's bannerView to the consumer.
            case 24:
                {
                    ((ViewConsumer) target).invoke(((BannerContainer) argument).bannerView);
                    return;
                }
            case 25:
                BannerView.o((BannerView) target, (Ad) argument);
                return;
            case 26:
                {
                    BaseListAdapter adapter = (BaseListAdapter) target;
                    List list = (List) argument;
                    HashCodeEquivalence hashes = (HashCodeEquivalence) adapter.itemHashes;
                    Iterable iterable = (Iterable) list;
                    int capacity = MapCapacityUtil.mapCapacity(CollectionUtils.sizeOrDefault(iterable, 10));
                    // The capacity comes from the list size, or 10 when the size is not known, and
                    // never drops below 16 whatever mapCapacity returns for a small list.
                    int mapCapacity = capacity < 16 ? 16 : capacity;
                    Map map = new LinkedHashMap<>(mapCapacity);
                    for (KeyedItem item : (Iterable<KeyedItem>) iterable) {
                        // Each key maps to its item's hashCode; a repeated key keeps the later
                        // item's hash and its first insertion position.
                        map.put(item.getKey(), item.hashCode());
                    }
                    hashes.getClass();
                    // The new map replaces the old one rather than merging, so keys missing from
                    // the list drop out.
                    hashes.hashCodesByKey = map;
                    return;
                }
            case 27:
                Bi.a((ConsentStepAction) target, (Ai) argument);
                return;
            case 28:
                BidMachineBannerAdapter.a((BidMachineBannerAdapter) target, (io.bidmachine.banner.e) argument);
                return;
            default:
                // Any type not matched above, including a negative byte, lands here and casts the
                // target to this callback type, so a wrong type fails with ClassCastException
                // instead of being ignored.
                CalCpt.h((com.mbridge.msdk.config.manager.callback.c) target, (HashMap) argument);
                return;
        }
    }
}
