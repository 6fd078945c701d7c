/*
 * Packs many unrelated deferred tasks into one Action, where kind chooses the task and first,
 * second and third hold its inputs under fixed casts. Kinds 0 to 7 and 10 to 11 run inline logic:
 * a tagged counter decrement, adding a hidden banner view, a scoped composer frame reset, per-key
 * scroll state, cache invalidation, a consent flag, outline tracking, group prefix building and
 * listener teardown. The other kinds hand their three values to static methods of SDK classes, and
 * any kind above 22 goes to the ogury call. Any Throwable from any task is rethrown unchanged
 * through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.os.HandlerThread;
import android.view.View;
import android.widget.FrameLayout;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.inmobi.media.O0;
import com.inmobi.media.Rn;
import com.inmobi.media.Wh;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.S;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;

import org.xmlpull.v1.XmlPullParser;
import kotlin.jvm.internal.Intrinsics;

public final class MultiTask implements Action {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke() {
        // The catch rethrows everything as is, so checked exceptions from the delegated calls
        // reach the caller without being wrapped.
        try {
            switch (kind) {
                case 0: {
                    Releasable releasable = (Releasable) first;
                    ServiceHolder2 holder = (ServiceHolder2) second;
                    Tag tag = (Tag) third;
                    // The release happens before the counter changes, so anything that watches the
                    // count sees it drop only after release.
                    releasable.release();
                    // The counter packs a 4-bit tag into bits 27-30, with the count in the lower
                    // bits.
                    AtomicInteger atomicInteger = (AtomicState) holder.state;
                    int tagValue = tag.value;
                    int expect;
                    int value;
                    // Decrements the counter only while its packed tag (bits 27-30) matches.
                    do {
                        expect = atomicInteger.get();
                        int i = (expect >>> 27) & 15;
                        if (i == tagValue) {
                            // For example, expect = (3<<27)|5 and tagValue 3 give (3<<27)|4; with
                            // tagValue 2 the value stays the same, and the compareAndSet only
                            // confirms that nothing changed in between.
                            value = expect - 1;
                        } else {
                            value = expect;
                        }
                    } while (!atomicInteger.compareAndSet(expect, value));
                    return Unit.INSTANCE;
                }

                case 1: {
                    View view = (View) this.first;
                    BannerContainer bannerContainer = (BannerContainer) this.second;
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.third;
                    // The value 8 is View.GONE, so the view joins the layout hidden.
                    view.setVisibility(8);
                    bannerContainer.layout.addView(view, layoutParams);
                    // The PostAction of kind 17 runs later from the layout's message queue, after
                    // addView has returned.
                    bannerContainer.layout.post(new PostAction(bannerContainer, (byte) 17));
                    return Unit.INSTANCE;
                }

                case 2: {
                    Composer composer = (Composer) this.first;
                    Writer writer = (Writer) this.second;
                    Frame frame = (Frame) this.third;
                    // Every field that is swapped here is restored both inline and in the finally
                    // blocks, so an exception from resetFrame still leaves the editor and composer
                    // as they were.
                    ListEditor listEditor = composer.editor;
                    Writer previousWriter = listEditor.writer;
                    try {
                        listEditor.writer = writer;
                        Frame previousFrame = composer.frame;
                        int[] previousIndexes = composer.indexes;
                        Slots previousSlots = composer.slots;
                        // Clearing indexes and slots means resetFrame does not see the outer
                        // frame's values.
                        composer.indexes = null;
                        composer.slots = null;
                        try {
                            composer.frame = frame;
                            boolean wasOpen = listEditor.open;
                            try {
                                // The editor is forced closed only for the time resetFrame runs.
                                listEditor.open = false;
                                composer.resetFrame(null, null);
                                listEditor.open = wasOpen;
                                composer.frame = previousFrame;
                                composer.indexes = previousIndexes;
                                composer.slots = previousSlots;
                                listEditor.writer = previousWriter;
                                return Unit.INSTANCE;
                            } finally {
                                listEditor.open = wasOpen;
                            }
                        } finally {
                            composer.frame = previousFrame;
                            composer.indexes = previousIndexes;
                            composer.slots = previousSlots;
                        }
                    } finally {
                        listEditor.writer = previousWriter;
                    }
                }

                case 3: {
                    BinaryInvoker invoker = (BinaryInvoker) first;
                    ResultHolder consumedResult = (ResultHolder) second;
                    StateKey resultKey = (StateKey) third;

                    ScrollConsumed scrollConsumed = (ScrollConsumed) consumedResult.value;

                    // The identity map is created on first use and stored back, so later calls
                    // share it.
                    IdentityMap identityMap = scrollConsumed.states;
                    if (identityMap == null) {
                        // Loads the shared empty group table before the map is created.
                        long[] emptyGroup = HashTables.emptyGroup;
                        identityMap = new IdentityMap();
                        scrollConsumed.states = identityMap;
                    }

                    Object existing = identityMap.get(resultKey);

                    // Each key gets at most one ScrollState2; later calls reuse it.
                    if (existing == null) {
                        existing = new ScrollState2(scrollConsumed);
                        identityMap.put(resultKey, existing);
                    }

                    ScrollState2 scrollState2 = (ScrollState2) existing;
                    // active is reset to false on every call, before the invoker receives the
                    // state and key.
                    scrollState2.active = false;
                    invoker.invoke(scrollState2, resultKey);
                    return Unit.INSTANCE;
                }

                case 4: {
                    MaxMediatorCache cache = (MaxMediatorCache) this.first;
                    String profileId = (String) this.second;
                    MediatorAdResponse adResponse = (MediatorAdResponse) this.third;
                    // The lookup, the removal and the job cancel all happen under cache.lock, so
                    // they form one step for other code that also locks it; logging runs after the
                    // lock is released.
                    synchronized (cache.lock) {
                        ProfileEntry entry = (ProfileEntry) cache.entries.get(new ProfileKey(profileId));
                        // The entry is invalidated only when its stored response is the very same
                        // object as adResponse; if a different response has replaced it since, the
                        // entry stays.
                        if (entry != null && entry.holder.profile.response == adResponse == false) {
                            entry = null;
                        }
                        if (entry != null) {
                            // A new ProfileKey is built for both lookup and removal, so matching
                            // depends on ProfileKey's equals and hashCode.
                            cache.entries.remove(new ProfileKey(profileId));
                            entry.job.cancel(null);
                        }
                    }
                    Logger2 logger2 = cache.log;
                    Level level = Level.CONFIG;
                    level.getClass();
                    boolean enabled = logger2.enabled;
                    // The message is built only when the logger is enabled.
                    if (enabled) {
                        LogUtils.logPrefixed("[MaxMediatorCache] Invalidated profile=", profileId, logger2.logger, level);
                    }
                    return Unit.INSTANCE;
                }

                case 5: {
                    AdNetworkAdapter adapter = (MintegralAdapter) this.first;
                    ConsentUpdate consent = (ConsentUpdate) this.second;
                    Context context = (Context) this.third;
                    // doNotTrack is the inverse of the adapter's consent check: granted consent
                    // turns tracking on.
                    boolean doNotTrack = !adapter.hasConsent(consent);
                    MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(context, doNotTrack);
                    Logger2 logger2 = ConsentLogs.log;
                    Level level = Level.FINE;
                    level.getClass();
                    boolean enabled = logger2.enabled;
                    if (enabled) {
                        logger2.logger.log(level, adapter.name + " setDoNotTrackStatus(" + doNotTrack + ")");
                    }
                    return Unit.INSTANCE;
                }

                case 6: {
                    ValueTransform transform = (ValueTransform) this.first;
                    SizedNode markerNode = (SizedNode) this.second;
                    Flag markerSlot = (Flag) this.third;
                    Bounds defaultBounds = Bounds.EMPTY;
                    // One shared Measurement is reused; the transform fills in shape, clip, size
                    // and other fields before they are compared.
                    Measurement measurement = SizedNode.sharedMeasurement;

                    transform.invoke(measurement);

                    boolean sameShape = Intrinsics.areEqual(markerNode.shape, measurement.shape);
                    boolean clipChanged = !(markerNode.clip == measurement.clip);
                    AdErrorMapper outline = measurement.outline = measurement.shape.createOutline(measurement.size,
                            measurement.layoutDirection, measurement.density);

                    boolean sameBounds = Intrinsics.areEqual(markerNode.outlineBounds, outline.getBounds());
                    // markerSlot reports only whether the outline bounds changed, not changes of
                    // shape or clip.
                    markerSlot.value = !sameBounds;

                    if ((!sameShape) || clipChanged || (!sameBounds)) {
                        markerNode.shape = measurement.shape;
                        markerNode.clip = measurement.clip;

                        Bounds outlineBounds;
                        AdErrorMapper r = measurement.outline;
                        // A missing outline or missing bounds fall back to Bounds.EMPTY; the clip
                        // bounds below use the same fallback.
                        if (r == null ||
                                (outlineBounds = r.getBounds()) == null) {
                            outlineBounds = defaultBounds;
                        }
                        markerNode.outlineBounds = outlineBounds;

                        Bounds bounds = defaultBounds;
                        AdErrorMapper currentOutline = measurement.outline;
                        if (currentOutline != null) {
                            Bounds currentBounds = currentOutline.getBounds();
                            if (currentBounds != null) {
                                Rect rect = ResponseCloser.toRect(currentBounds);
                                bounds = new Bounds(
                                        rect.left,
                                        rect.top,
                                        rect.right,
                                        rect.bottom);
                            }
                        }

                        markerNode.clipBounds = bounds;

                        // The layer is invalidated only after the first run, and only when clip
                        // flipped or the shape changed while clipping is on; a change of bounds
                        // alone does not invalidate.
                        if (markerNode.initialized && (clipChanged || (markerNode.clip &&
                                (!sameShape)))) {
                            markerNode.layer.invalidate();
                        }
                    }
                    // Set on every call, so the first call never invalidates the layer.
                    markerNode.initialized = true;
                    return Unit.INSTANCE;
                }

                case 7: {
                    Anchor anchor = (Anchor) this.first;
                    GroupReader reader = (GroupReader) this.second;
                    GroupStack stack = (GroupStack) this.third;

                    if (anchor != null) {
                        // The reader moves by a relative offset: for example indexOf 12 with
                        // currentGroup 5 gives advance(7).
                        int i = reader.indexOf(anchor) - reader.currentGroup;
                        reader.advance(i);
                    }

                    Integer defaultGroupStartIndex = reader.currentGroup;
                    List sourceGroups = SourceGroups.collect(reader, null,
                            defaultGroupStartIndex, null);
                    SourceGroupFrame sourceGroupFrame =
                            (SourceGroupFrame) CollectionsKt.lastOrNull(sourceGroups);
                    Integer previousGroupStartIndex = null;
                    if (sourceGroupFrame != null) {
                        previousGroupStartIndex = sourceGroupFrame.groupStart;
                    }
                    // The ancestors are looked up from the start of the last collected group, or
                    // from null when nothing was collected.
                    List inclusiveAncestorsList = stack.ancestorsOf(previousGroupStartIndex);

                    // The first ancestor is dropped and a copy with the same index and the new
                    // group start is put at the end, so [A, B, C] becomes [B, C, A'].
                    if (previousGroupStartIndex != null && !inclusiveAncestorsList.isEmpty()) {

                        SourceGroupFrame firstPrefixItem =
                                (SourceGroupFrame) CollectionsKt.first(inclusiveAncestorsList);
                        List remainingList = CollectionsKt.drop((Iterable) inclusiveAncestorsList, 1);
                        int previousIndex = firstPrefixItem.index;
                        SourceGroupFrame newFirstItem = new SourceGroupFrame(previousIndex, null,
                                previousGroupStartIndex);
                        List singleElementList = CollectionFactory.listOf(newFirstItem);
                        inclusiveAncestorsList = CollectionsKt.plus((Iterable) remainingList, (Collection) singleElementList);
                    }

                    // The final list is the reordered ancestors followed by the collected source
                    // groups, paired with whether the stack is at its end.
                    List combinedPrefixList = CollectionsKt.plus((Iterable) inclusiveAncestorsList, (Collection) sourceGroups);
                    boolean isEof = stack.isAtEnd();
                    return new ListResult(combinedPrefixList, isEof);
                }

                case 8:
                    // Kinds 8 and 9 use the same parser and Rn, but with a Tag or a list as the
                    // third value.
                    return Rn.a((XmlPullParser) this.first, (Rn) this.second, (Tag) this.third);

                case 9:
                    return Rn.a((XmlPullParser) this.first, (Rn) this.second, (ArrayList) this.third);

                case 10: {
                    ContentFlowDispatcher contentFlowDispatcher = (ContentFlowDispatcher) this.first;
                    ContentChangeObserver contentObserver = (ContentChangeObserver) this.second;
                    HandlerThread handlerThread = (HandlerThread) this.third;
                    ((ContentResolver) contentFlowDispatcher.resolver).unregisterContentObserver(
                            contentObserver);

                    // The observer is unregistered before the handler thread is quit.
                    handlerThread.quitSafely();
                    return Unit.INSTANCE;
                }

                case 11: {
                    View view = (AttachableView) this.first;
                    AttachListener attachListener = (AttachListener) this.second;
                    ViewListener viewListener = (ViewListener) this.third;
                    // Both registrations made for this view are removed: the attach listener and
                    // the entry in the view's tag holder.
                    view.removeOnAttachStateChangeListener(attachListener);
                    ViewTags.holderOf(view).listeners.remove(viewListener);
                    return Unit.INSTANCE;
                }

                case 12:
                    return com.chartboost.sdk.impl.bh.a((com.chartboost.sdk.impl.bh) this.first,
                            (com.chartboost.sdk.impl.q1) this.second, (com.chartboost.sdk.impl.ki) this.third);

                case 13:
                    return com.chartboost.sdk.impl.bh.a((com.chartboost.sdk.impl.m1) this.first,
                            (com.chartboost.sdk.impl.q1) this.second, (com.chartboost.sdk.impl.de) this.third);

                case 14:
                    return com.chartboost.sdk.impl.bl.a((com.chartboost.sdk.impl.of) this.first,
                            (com.chartboost.sdk.impl.bl) this.second, (com.chartboost.sdk.impl.wi) this.third);

                case 15:
                    return com.chartboost.sdk.impl.c1.a((InterceptFunction) first, (com.chartboost.sdk.impl.c1) second,
                            (com.chartboost.sdk.impl.dj) third);

                case 16:
                    return com.moloco.sdk.internal.ilrd.e.a((List) this.first, (Context) this.second,
                            (com.moloco.sdk.internal.ilrd.e) this.third);

                case 17:
                    return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.j.b(
                            (Context) this.first,
                            (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.k) this.second,
                            (S) this.third);

                case 18:
                    return com.inmobi.media.e.a((Action) this.first, (O0) this.second, (Wh) this.third);

                case 19:
                    return com.chartboost.sdk.impl.e.a((AdCallback) this.first, (Ad) this.second, (String) this.third);

                case 20:
                    return com.ironsource.i6.U((com.ironsource.i6) this.first, (Activity) this.second,
                            (ResultHolder) this.third);

                case 21:
                    return com.chartboost.sdk.impl.kf.a((com.chartboost.sdk.impl.m1) this.first,
                            (com.chartboost.sdk.impl.ki) this.second, (com.chartboost.sdk.impl.kf) this.third);

                case 22:
                    return com.chartboost.sdk.impl.ni.a((ValueProvider) this.first, (com.chartboost.sdk.impl.ni) this.second,
                            (ValueProvider) this.third);

                default:
                    // Every kind above 22 reaches this branch.
                    return com.ogury.ad.internal.s7.a((com.ogury.ad.internal.s7) this.first,
                            (com.ogury.ad.internal.a0) this.second, (Context) this.third);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the kind-2 composer task; only composer, writer and frame are stored.
     */
    public MultiTask(Composer composer, Writer writer, Frame frame, Marker marker) {
        this.kind = (byte) 2;
        this.first = composer;
        this.second = writer;
        this.third = frame;
    }

    public MultiTask(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Rethrows checked exceptions from the delegated calls without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave without being declared; the
        // RuntimeException return type only lets the call site be written as throw, and the method
        // never returns normally.
        throw (T) thrown;
    }
}
