/*
 * Implements one ValueTransform whose behaviour is picked by caseIndex: invoke casts the three
 * stored arguments and its parameter to the types that case expects, then runs that case. Case 0
 * turns an HttpURLConnection into a response object, 1 draws an embedded view into a canvas, 2
 * applies a state update, and 3 checks a focus-search candidate. Case 6 records an identifier in a
 * preference store, 7 builds a banner view for a callback, and 8 collects tracked items. The
 * remaining cases forward all four values to static methods elsewhere. Any Throwable, checked or
 * not, leaves invoke unchanged through rethrow.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;

import com.chartboost.sdk.internal.Model.CBError;
import com.lorrafen.block.puzzle.games.R;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Hd;
import com.ironsource.Ge;
import com.ogury.core.internal.datastore.datastore.core.SimpleActor;
import com.unity3d.mediation.LevelPlayAdSize;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

public final class MultiCaseFunction implements ValueTransform {
    /**
     * Selects the branch in invoke; cases 0 to 13 are explicit, and any other value takes the
     * default branch.
     */
    public final byte caseIndex;

    /**
     * What arg1 to arg3 hold depends on caseIndex; invoke casts them per case, so a mismatched
     * type fails with a ClassCastException only when invoke runs.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Fixes caseIndex at 0 for response building; the RequestExtra argument is not stored.
     */
    public MultiCaseFunction(CoroutineContextHolder arg1, SuspendCursor arg2, RequestExtra extra, BodyReader arg3) {
        caseIndex = 0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke(Object param) {
        try {
            // Used only by case 6, where it ends up holding the name of the key whose set
            // contained the smallest stored id.
            String keyName = "";
            boolean result = false;
            UnitResult unit = UnitResult.INSTANCE;
            Object arg3 = this.arg3;
            Object arg2 = this.arg2;
            Object arg1 = this.arg1;
            switch (caseIndex) {
                case 0:
                    {
                        CoroutineContextHolder callContext = (CoroutineContextHolder) arg1;
                        SuspendCursor requestData = (SuspendCursor) arg2;
                        BodyReader requestTime = (BodyReader) arg3;
                        HttpURLConnection connection = (HttpURLConnection) param;
                        connection.getClass();
                        // getResponseCode can throw IOException, which propagates through the
                        // catch at the end of invoke.
                        int responseCode = connection.getResponseCode();
                        String responseMessage = connection.getResponseMessage();
                        StatusCode status;
                        // A reason phrase sent by the server is kept as is; without one, the code
                        // is looked up in StatusCode.byCode, and a code missing there becomes a
                        // new StatusCode with the text Unknown Status Code.
                        if (responseMessage != null) {
                            status = new StatusCode(responseCode, responseMessage);
                        } else {
                            StatusCode known = (StatusCode) StatusCode.byCode.get(responseCode);
                            status = known == null ? new StatusCode(responseCode, "Unknown Status Code") : known;
                        }
                        callContext.getClass();
                        ByteChannel body;
                        // A response whose code equals NOT_MODIFIED or NO_CONTENT gets the empty
                        // channel without the connection's streams being touched.
                        if (ArrayConversions.toList(new Integer[]{StatusCode.NOT_MODIFIED.value,
                                StatusCode.NO_CONTENT.value}).contains(responseCode)) {
                            ByteChannel.Companion.getClass();
                            body = ByteChannelCompanion.EMPTY;
                        } else {
                            BufferedInputStream stream;
                            // HttpURLConnection.getInputStream throws IOException for error
                            // statuses, so the error stream is read instead. Either stream is
                            // wrapped in an 8192-byte BufferedInputStream unless it already is
                            // one, and a null stream leaves the body empty.
                            try {
                                InputStream inputStream = connection.getInputStream();
                                if (inputStream != null) {
                                    if (inputStream instanceof BufferedInputStream) {
                                        stream = (BufferedInputStream) inputStream;
                                    } else {
                                        stream = new BufferedInputStream(inputStream, 8192);
                                    }
                                } else {
                                    stream = null;
                                }
                            } catch (IOException readError) {
                                InputStream errorStream = connection.getErrorStream();
                                if (errorStream != null) {
                                    if (errorStream instanceof BufferedInputStream) {
                                        stream = (BufferedInputStream) errorStream;
                                    } else {
                                        stream = new BufferedInputStream(errorStream, 8192);
                                    }
                                } else {
                                    stream = null;
                                }
                            }
                            if (stream != null) {
                                StreamChannels.INSTANCE.getClass();
                                body = new StreamByteChannel(new InputSource(stream), callContext);
                            } else {
                                ByteChannel.Companion.getClass();
                                body = ByteChannelCompanion.EMPTY;
                            }
                        }
                        Map<String, List<String>> headerFields = connection.getHeaderFields();
                        headerFields.getClass();
                        // Header names are lower-cased with the default locale; if two names
                        // differ only in case, such as Content-Type and content-type, the one
                        // iterated later replaces the earlier value.
                        LinkedHashMap lowerCased = new LinkedHashMap<>(MapUtils.capacityFor(headerFields.size()));
                        for (Map.Entry entry : headerFields.entrySet()) {
                            String key = (String) entry.getKey();
                            String name;
                            // HttpURLConnection reports the status line under a null key; that key
                            // is mapped to the empty name here so the blank filter below drops it.
                            if (key != null) {
                                Locale locale = Locale.getDefault();
                                locale.getClass();
                                name = key.toLowerCase(locale);
                                name.getClass();
                            } else {
                                name = "";
                            }
                            lowerCased.put(name, entry.getValue());
                        }
                        // Drops every entry whose name is blank, including the one mapped from the
                        // null key.
                        Map nonBlank = new LinkedHashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) lowerCased.entrySet()) {
                            if (!StringChecks.isBlank((CharSequence) entry.getKey())) {
                                nonBlank.put(entry.getKey(), entry.getValue());
                            }
                        }
                        HeaderMap headers = new HeaderMap(nonBlank);
                        ResponseData response;
                        // A response, with HTTP/1.1 as its protocol, is built only when the
                        // request attributes have no RequestCapability entry; otherwise
                        // Failures.unsupported is called, and the result is null if that call
                        // returns.
                        if (requestData.attributes.getOrNull(RequestCapability.INSTANCE) == null) {
                            response = new ResponseData(status, requestTime, headers, ProtocolVersion.HTTP_1_1, body,
                                    callContext);
                        } else {
                            Failures.unsupported();
                            response = null;
                        }
                        return response;
                    }
                case 1:
                    {
                        ViewHolderBase holder = (EmbeddedViewHolder) arg1;
                        ComposeLayer layer = (ComposeLayer) arg2;
                        View view = (EmbeddedViewHolder) arg3;
                        CanvasWrapper canvasWrapper = ((DrawScopeBridge) param).getDrawContext().getCanvas();
                        // 8 is View.GONE
                        if (holder.view.getVisibility() != 8) {
                            // isDrawing is set around the draw below and cleared after it,
                            // including when the owner check skips drawing.
                            holder.isDrawing = true;
                            AndroidComposeView owner = layer.owner;
                            // Drawing happens only when the layer's owner is an
                            // AndroidComposeView; the Compose canvas is unwrapped to a native
                            // Canvas for view.draw to render into.
                            if (!(owner instanceof AndroidComposeView)) {
                                owner = null;
                            }
                            if (owner != null) {
                                Canvas canvas = CanvasInterop.nativeCanvas(canvasWrapper);
                                owner.getAndroidViewsHandler$ui().getClass();
                                view.draw(canvas);
                            }
                            holder.isDrawing = false;
                        }
                        return unit;
                    }
                case 2:
                    {
                        Updater updater = (Updater) arg1;
                        StateBinding binding = (StateBinding) arg2;
                        Flag changed = (Flag) arg3;
                        StateScope scope = (StateScope) param;
                        // The scope is linked to the updater's binding before the new value is
                        // computed from the scope's current state.
                        StateSync.link(scope, updater.binding);
                        MutableStateHolder current = (MutableStateHolder) scope.currentState;
                        Object updated = updater.map(current.getValue());
                        // When the mapped value equals the current one nothing changes. Otherwise
                        // both bindings get the value, the scope's active state is set to false,
                        // onChange runs and the changed flag is raised; for example, current 3
                        // mapped to 4 triggers all four steps.
                        if (!Equality.areEqual(updated, current.getValue())) {
                            ((MutableStateHolder) updater.binding.state).setValue(updated);
                            ((MutableStateHolder) binding.state).setValue(updated);
                            StateValue active = scope.activeState;
                            Boolean inactive = Boolean.FALSE;
                            ((MutableStateHolder) active).setValue(inactive);
                            scope.onChange.invoke();
                            changed.value = true;
                        }
                        return unit;
                    }
                case 3:
                    {
                        FocusNode origin = (FocusNode) arg1;
                        FocusRoot root = (FocusRoot) arg2;
                        ValueTransform onFound = (ValueTransform) arg3;
                        FocusNode candidate = (FocusNode) param;
                        // The origin itself yields false, the root yields null after a report, and
                        // any other node yields onFound's Boolean answer.
                        if (!Equality.areEqual(candidate, origin)) {
                            if (Equality.areEqual(candidate, (FocusNode) root.rootNode)) {
                                ErrorLog.reportState("Focus search landed at the root.");
                                return null;
                            }
                            result = (Boolean) onFound.invoke(candidate);
                        }
                        return result;
                    }
                case 4:
                    // Cases 4, 5, 9 to 13 and the default pass the three arguments and the
                    // parameter, cast to the callee's types, to a static method and return its
                    // result unchanged.
                    return Ge.o((Ge) arg1, (ResultHolder) arg2, (Context) arg3, (com.ironsource.se) param);
                case 5:
                    return Hd.a((Hd) arg1, (com.inmobi.media.cf) arg2, (AdMetaInfo) arg3, (InMobiNative) param);
                case 6:
                    {
                        String id = (String) arg1;
                        String value = (String) arg2;
                        IdentifierKey setKey = (IdentifierKey) arg3;
                        PreferenceEditor prefs = (PreferenceEditor) param;
                        Long zero = 0L;
                        IdentifierKey countKey = KeyProvider.countKey;
                        IdentifierKey lastIdKey = KeyProvider.lastIdKey;
                        // If id equals the last recorded identifier, only a name change is
                        // handled. An existing key whose name differs from value is removed and id
                        // is added to the set under setKey, while the count and lastIdKey stay as
                        // they are.
                        if (((String) Format2.getOrDefault(prefs, lastIdKey, "")).equals(id)) {
                            IdentifierKey existing = KeyProvider.findKey(prefs, id);
                            if (existing != null && !existing.name.equals(value)) {
                                KeyProvider.removeKey(prefs, id);
                                HashSet ids = new HashSet<>((Collection) Format2.getOrDefault(prefs, setKey,
                                        new HashSet<>()));
                                ids.add(id);
                                prefs.set(setKey, ids);
                            }
                        } else {
                            // A new id raises the stored count by one; the count defaults to 0
                            // when absent.
                            long count = (Long) Format2.getOrDefault(prefs, countKey, zero);
                            // At the limit, drop the lowest stored id from whichever set holds it
                            if (count + 1L == 30L) {
                                // Only a count of exactly 29 triggers trimming. With 29 stored,
                                // the smallest id is dropped, the count becomes 28 and 29 is
                                // written below, so the count stays at 29. A count of 5 simply
                                // becomes 6.
                                long currentCount = (Long) Format2.getOrDefault(prefs, countKey, zero);
                                Set oldestSet = new HashSet<>();
                                String oldest = null;
                                for (Map.Entry entry : (Set<Map.Entry>) prefs.asMap().entrySet()) {
                                    if (entry.getValue() instanceof Set) {
                                        Set entryValues = (Set) entry.getValue();
                                        for (String storedId : (Set<String>) entryValues) {
                                            // Keeps the lexicographically smallest id over every
                                            // Set-valued preference, remembering its set and key
                                            // name; on ties, the first one found is kept.
                                            if (oldest != null && oldest.compareTo(storedId) <= 0) {
                                                continue;
                                            }
                                            keyName = ((IdentifierKey) entry.getKey()).name;
                                            oldest = storedId;
                                            oldestSet = entryValues;
                                        }
                                    }
                                }
                                // The set is copied before removal and written back under a new
                                // IdentifierKey built from the found key's name.
                                HashSet trimmed = new HashSet<>(oldestSet);
                                trimmed.remove(oldest);
                                keyName.getClass();
                                prefs.set(new IdentifierKey(keyName), trimmed);
                                count = currentCount - 1L;
                                prefs.set(countKey, count);
                            }
                            // The stored set is copied and id added, then the set, the count plus
                            // one and lastIdKey are written in that order.
                            HashSet ids = new HashSet<>((Collection) Format2.getOrDefault(prefs, setKey,
                                    new HashSet<>()));
                            ids.add(id);
                            prefs.set(setKey, ids);
                            prefs.set(countKey, count + 1L);
                            prefs.set(lastIdKey, id);
                        }
                        return null;
                    }
                case 7:
                    {
                        LevelPlayBannerMediatorManager manager = (LevelPlayBannerMediatorManager) arg1;
                        BannerCallback callback = (BannerCallback) arg2;
                        Context context = (Context) arg3;
                        View view = (View) param;
                        view.getClass();
                        BannerSizeProvider sizeProvider = manager.sizeProvider;
                        Context viewContext = view.getContext();
                        viewContext.getClass();
                        LevelPlayAdSize size;
                        // Tablets ask for an adaptive size of width 728 and fall back to a fixed
                        // 728 by 90 size when none is returned.
                        if (DeviceInfo.isTablet(viewContext)) {
                            size = LevelPlayAdSize.createAdaptiveAdSize(view.getContext(), Integer.valueOf(728));
                            if (size == null) {
                                size = LevelPlayAdSize.createCustomSize(728, 90);
                                size.getClass();
                            }
                        } else {
                            MediationMode mode = MediationMode.MEDIATOR;
                            boolean supported = sizeProvider.supports(mode);
                            Resources resources = sizeProvider.resources;
                            // On other devices an adaptive size is tried only when the size
                            // provider supports MEDIATOR mode; its width, in pixels, comes from
                            // customSize or, without one, from the banner width dimension.
                            if (supported) {
                                BannerSize customSize = sizeProvider.customSize;
                                BannerSize bannerSize = !sizeProvider.supports(mode) || customSize == null
                                        ? new BannerSize(resources.getDimensionPixelSize(R.dimen.easy_banner_width),
                                        resources.getDimensionPixelSize(R.dimen.easy_banner_height),
                                        BannerType.STANDARD) : customSize;
                                try {
                                    // The pixel width is divided by the system display density and
                                    // truncated, so 1080 px at density 3.0 gives 360; a null
                                    // result or any Throwable falls back to BANNER.
                                    size = LevelPlayAdSize.createAdaptiveAdSize(view.getContext(),
                                            Integer.valueOf((int) (bannerSize.width
                                            / Resources.getSystem().getDisplayMetrics().density)));
                                    if (size == null) {
                                        size = LevelPlayAdSize.BANNER;
                                        size.getClass();
                                    }
                                } catch (Throwable sizeError) {
                                    size = LevelPlayAdSize.BANNER;
                                    size.getClass();
                                }
                            } else {
                                size = LevelPlayAdSize.BANNER;
                                size.getClass();
                            }
                        }
                        LogConfig log = BannerLogs.LOG;
                        Level level = Level.FINE;
                        level.getClass();
                        // The chosen size is logged at FINE only when the log config is enabled.
                        if (log.enabled) {
                            log.logger.log(level, "[LevelPlayBannerMediatorManager] LP banner size " + size);
                        }
                        LevelPlayBannerAdView.Config config = new LevelPlayBannerAdView.Config.Builder().setAdSize(size)
                                .build();
                        config.getClass();
                        // The banner view is created with the ad unit id from the current mediator
                        // settings and handed to the callback; this case itself returns unit.
                        callback.invoke(new LevelPlayBannerAdView(context,
                                ((MediatorConfig) manager.configProvider.get()).settings.banner.adUnitId, config));
                        return unit;
                    }
                case 8:
                    {
                        Set watched = (Set) arg1;
                        ValueMap valueMap = (ValueMap) arg2;
                        ResultHolder collected = (ResultHolder) arg3;
                        // Only params in the watched set are looked up. A match in valueMap.index
                        // is either one TrackedItem or a PackedSet of them, and each item found is
                        // appended to the list in collected, which is created on first use.
                        if (watched.contains(param)) {
                            Object found = valueMap.index.get(param);
                            if (found != null) {
                                if (found instanceof PackedSet) {
                                    PackedSet packed = (PackedSet) found;
                                    Object[] elements = packed.elements;
                                    long[] metadata = packed.metadata;
                                    // With a metadata array of length 3, lastGroup is 1, so group
                                    // 0 is scanned over 8 slots and group 1 over 7, after which
                                    // the walk returns. A length below 2 makes lastGroup negative,
                                    // and nothing is collected.
                                    int lastGroup = metadata.length - 2;
                                    // Walks each 8-slot metadata group and collects the occupied slots
                                    if (lastGroup >= 0) {
                                        int group = 0;
                                        while (true) {
                                            long word = metadata[group];
                                            // A group that fails this test is skipped whole.
                                            // Otherwise each slot whose low metadata byte is below
                                            // 128 is taken as occupied, its element is read at
                                            // group*8+slot, and the word is shifted right 8 bits
                                            // for the next slot.
                                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                // For a group below lastGroup the shifted sign bit
                                                // is 0, giving 8 slots; at a group equal to
                                                // lastGroup it is 1, giving 7.
                                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                                for (int slot = 0; slot < slots; slot++) {
                                                    if ((0xffL & word) < 128L) {
                                                        TrackedItem item = (TrackedItem) elements[(group << 3) + slot];
                                                        Object list = collected.value;
                                                        if (list == null) {
                                                            list = new ArrayList<>();
                                                            collected.value = list;
                                                        }
                                                        ((List) list).add(item);
                                                    }
                                                    word >>= 8;
                                                }
                                                if (slots != 8) {
                                                    return unit;
                                                }
                                            }
                                            // Reaching lastGroup ends the walk, even when that
                                            // group was skipped by the test above.
                                            if (group == lastGroup) {
                                                return unit;
                                            }
                                            group++;
                                        }
                                    }
                                } else {
                                    TrackedItem item = (TrackedItem) found;
                                    Object list = collected.value;
                                    if (list == null) {
                                        list = new ArrayList<>();
                                        collected.value = list;
                                    }
                                    ((List) list).add(item);
                                }
                            }
                        }
                        return unit;
                    }
                case 9:
                    return SimpleActor.a((ValueTransform) arg1, (SimpleActor) arg2, (BinaryInvoker) arg3,
                            (Throwable) param);
                case 10:
                    return com.chartboost.sdk.impl.hk.a((Integer) arg1, (Integer) arg2,
                            (com.chartboost.sdk.impl.ik) arg3, (com.chartboost.sdk.impl.wb) param);
                case 11:
                    return com.chartboost.sdk.impl.j2.a((com.chartboost.sdk.impl.j2) arg1,
                            (com.chartboost.sdk.impl.e4) arg2, (String) arg3, (com.chartboost.sdk.impl.l4) param);
                case 12:
                    return com.chartboost.sdk.impl.oj.a((com.chartboost.sdk.impl.oj) arg1, (ResultHolder) arg2,
                            (ValueTransform) arg3, (Throwable) param);
                case 13:
                    return com.chartboost.sdk.impl.v9.a((String) arg1, (CBError.Click) arg2,
                            (com.chartboost.sdk.impl.v9) arg3, (com.chartboost.sdk.impl.w9) param);
                default:
                    return com.inmobi.media.xb.a((com.inmobi.media.xb) arg1, (String) arg2,
                            (ProcessKillerHandle) arg3, (Throwable) param);
            }
        } catch (Throwable thrown) {
            // rethrow is declared to return RuntimeException so this can be written as a throw
            // statement; in fact it throws the original Throwable itself.
            throw rethrow(thrown);
        }
    }

    /**
     * Fixes caseIndex at 6: arg1 is the identifier, arg2 the name compared with an existing key,
     * and arg3 the key of the set that collects identifiers; keyProvider is not stored.
     */
    public MultiCaseFunction(KeyProvider keyProvider, String arg1, String arg2, IdentifierKey arg3) {
        caseIndex = 6;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * General constructor for every other case; the caller must pass arguments matching the types
     * the chosen case casts to.
     */
    public MultiCaseFunction(Object arg1, Object arg2, Object arg3, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the Throwable is thrown as is, with no
        // wrapping.
        throw (T) thrown;
    }
}
