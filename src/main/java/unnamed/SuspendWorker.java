/*
 * Runs one of ten small three-argument suspend bodies on the ei8 base, selected by the tag byte.
 * invoke never runs a body on this instance: it builds a fresh worker with a matching tag, moves
 * the arguments or this worker's captured source into the new worker's payload and source, and
 * calls invokeSuspend on it with o19.a. invokeSuspend passes its result to
 * ResultChecks.throwOnFailure and then runs the body for the tag. The bodies compute switch flags,
 * log tracking, auction, flow and screenshot errors, pair two inputs, drop an ad's entries from
 * two maps, merge default request settings into a request, classify a status, and copy stored
 * entries into an h46. Any throwable from a body leaves unchanged through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

public final class SuspendWorker extends ei8 implements h04 {
    // Selects which of the merged lambda bodies this instance runs.
    public final byte tag;
    /**
     * Inputs for the body. invoke fills them on the worker it creates, and each body casts them
     * back to the types its tag expects, so a mismatched tag and field type fails with
     * ClassCastException.
     */
    public Object source;
    public Object payload;

    /**
     * Used for tag 4: the registry goes into payload and the ad context into source, whereas the
     * Object constructor puts its single argument into source.
     */
    public SuspendWorker(AdRegistry registry, AdContext ad, ka2 continuation) {
        super(3, continuation);
        tag = 4;
        payload = registry;
        source = ad;
    }

    /**
     * The three arguments arrive untyped; each case casts only the ones it uses. Tags 1, 3, 4, 6
     * and 8 run the body and return o19.a whatever it produced, while tags 0, 2, 7 and the default
     * return the body's own result.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte tag = this.tag;
        // Serves both as the result handed to invokeSuspend and as the return value of the cases
        // that discard the body's output.
        o19 unit = o19.a;
        switch (tag) {
            case 0:
                {
                    CacheEntryResult settings = (CacheEntryResult) first;
                    init states = (init) second;
                    ka2 continuation = (ka2) third;
                    // The arity constructor leaves payload and source unset, so both are assigned
                    // here before invokeSuspend reads them.
                    SuspendWorker worker = new SuspendWorker(3, continuation, (byte) 0);
                    worker.payload = settings;
                    worker.source = states;
                    return worker.invokeSuspend(unit);
                }
            case 1:
                {
                    Throwable error = (Throwable) second;
                    ka2 continuation = (ka2) third;
                    // Only the throwable is taken from the arguments; this worker's source is
                    // carried into the new one through the Object constructor.
                    SuspendWorker worker = new SuspendWorker((AdapterBase) source, continuation, (byte) 1);
                    worker.payload = error;
                    worker.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    PrimaryInput primary = (PrimaryInput) first;
                    SecondaryInput secondary = (SecondaryInput) second;
                    ka2 continuation = (ka2) third;
                    SuspendWorker worker = new SuspendWorker(3, continuation, (byte) 2);
                    worker.payload = primary;
                    worker.source = secondary;
                    return worker.invokeSuspend(unit);
                }
            case 3:
                {
                    Throwable error = (Throwable) second;
                    ka2 continuation = (ka2) third;
                    SuspendWorker worker = new SuspendWorker((AuctionSession) source, continuation, (byte) 3);
                    worker.payload = error;
                    worker.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    ka2 continuation = (ka2) third;
                    // Both fields are read from this worker; apart from the continuation, the
                    // arguments are not used.
                    new SuspendWorker((AdRegistry) payload, (AdContext) source, continuation).invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    Throwable error = (Throwable) second;
                    ka2 continuation = (ka2) third;
                    SuspendWorker worker = new SuspendWorker((String) source, continuation, (byte) 5);
                    worker.payload = error;
                    worker.invokeSuspend(unit);
                    // Body 5 always ends by throwing, either in throwOnFailure or by rethrowing
                    // the error, so control leaves through that exception before this statement.
                    throw null;
                }
            case 6:
                {
                    er6 context = (er6) first;
                    ka2 continuation = (ka2) third;
                    SuspendWorker worker = new SuspendWorker((wq2) source, continuation, (byte) 6);
                    worker.payload = context;
                    worker.invokeSuspend(unit);
                    return unit;
                }
            case 7:
                {
                    StatusKind status = (StatusKind) first;
                    ka2 continuation = (ka2) third;
                    SuspendWorker worker = new SuspendWorker((RewardedController) source, continuation, (byte) 7);
                    worker.payload = status;
                    // Unlike the error-handling cases, the body's Boolean is returned to the
                    // caller.
                    return worker.invokeSuspend(unit);
                }
            case 8:
                {
                    Throwable error = (Throwable) second;
                    ka2 continuation = (ka2) third;
                    SuspendWorker worker = new SuspendWorker((ScreenshotObserver) source, continuation, (byte) 8);
                    worker.payload = error;
                    worker.invokeSuspend(unit);
                    return unit;
                }
            // Any tag outside 0 to 8 lands here and creates a worker with tag 9, which
            // invokeSuspend handles in its own default branch.
            default:
                {
                    a18 view = (a18) first;
                    h46 preferences = (h46) second;
                    ka2 continuation = (ka2) third;
                    SuspendWorker worker = new SuspendWorker(3, continuation, (byte) 9);
                    worker.payload = view;
                    worker.source = preferences;
                    return worker.invokeSuspend(unit);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte tag = this.tag;
            // Only tag 7 reads this, as the false answer of its check.
            boolean fallback = false;
            switch (tag) {
                case 0:
                    {
                        SwitchValue unset = SwitchValue.UNSET;
                        CacheEntryResult changes = (CacheEntryResult) payload;
                        init enabledSwitches = (init) source;
                        unnamed.ResultChecks.throwOnFailure(result);
                        // A switch counts as changed only when the overall flag is set, that
                        // switch's own enabled flag is set, and its current state differs from
                        // SwitchValue.UNSET. Intrinsics.areEqual also copes with a null state.
                        // Example: enabled true, first.enabled true and first equal to UNSET give
                        // false.
                        Boolean switch1Changed = changes.enabled && changes.first.enabled && !kotlin.jvm.internal.Intrinsics.areEqual(enabledSwitches.first, unset);
                        boolean enabled = changes.enabled;
                        Boolean switch2Changed = enabled && changes.second.enabled && !kotlin.jvm.internal.Intrinsics.areEqual(enabledSwitches.second, unset);
                        Boolean switch3Changed = enabled && changes.third.enabled && !kotlin.jvm.internal.Intrinsics.areEqual(enabledSwitches.third, unset);
                        return new fx8(switch1Changed, switch2Changed, switch3Changed);
                    }
                case 1:
                    {
                        Throwable error = (Throwable) payload;
                        unnamed.ResultChecks.throwOnFailure(result);
                        Logger2 wrapper = AnalyticsModuleHolder.LOG;
                        AdapterBase adapter = (AdapterBase) source;
                        Level level = Level.FINE;
                        // The message, including the error's text and the adapter's target, is
                        // built only when the logger is enabled.
                        if (wrapper.enabled) {
                            wrapper.delegate.log(level, "Tracking error " + error.getMessage() + " to " + adapter.target);
                        }
                        return o19.a;
                    }
                case 2:
                    {
                        PrimaryInput primary = (PrimaryInput) payload;
                        SecondaryInput secondary = (SecondaryInput) source;
                        unnamed.ResultChecks.throwOnFailure(result);
                        return new kk6(primary, secondary);
                    }
                case 3:
                    {
                        Throwable error = (Throwable) payload;
                        unnamed.ResultChecks.throwOnFailure(result);
                        AuctionSession prev = (AuctionSession) source;
                        Logger2 logger = prev.logger;
                        String str = prev.auctionTag;
                        // The error is stored on the session before the enabled check, so it is
                        // recorded even when logging is off.
                        prev.error = error;
                        // Timeouts and interruptions are logged at CONFIG without the throwable;
                        // any other error is logged at SEVERE with the throwable attached.
                        if (error instanceof AuctionTimeoutException) {
                            Level level = Level.CONFIG;
                            if (logger.enabled) {
                                logger.delegate.log(level, str.concat(" timeout"));
                            }
                        } else if (error instanceof AuctionInterruptedException) {
                            Level level = Level.CONFIG;
                            if (logger.enabled) {
                                logger.delegate.log(level, str.concat(" is interrupted: max priority bid received"));
                            }
                        } else {
                            Level level = Level.SEVERE;
                            if (logger.enabled) {
                                logger.delegate.log(level, str.concat(" Error"), error);
                            }
                        }
                        return o19.a;
                    }
                case 4:
                    {
                        unnamed.ResultChecks.throwOnFailure(result);
                        AdRegistry manager = (AdRegistry) payload;
                        ConcurrentHashMap responses = manager.responses;
                        AdContext adContext = (AdContext) source;
                        String adId = adContext.getId();
                        // Both maps are keyed by an AdKey built from the ad's id; removing a key
                        // that is absent leaves a ConcurrentHashMap unchanged.
                        responses.remove(new AdKey(adId));
                        ConcurrentHashMap triggered = manager.triggered;
                        String adId2 = adContext.getId();
                        triggered.remove(new AdKey(adId2));
                        return o19.a;
                    }
                case 5:
                    {
                        Throwable error = (Throwable) payload;
                        unnamed.ResultChecks.throwOnFailure(result);
                        // A CancellationException skips logging but is still rethrown below like
                        // any other error.
                        if (!(error instanceof CancellationException)) {
                            Logger2 wrapper = FlowErrorLog.LOG;
                            String message = (String) source;
                            Level level = Level.SEVERE;
                            if (wrapper.enabled) {
                                wrapper.delegate.log(level, message, error);
                            }
                        }
                        throw error;
                    }
                case 6:
                    {
                        unnamed.ResultChecks.throwOnFailure(result);
                        er6 context = (er6) payload;
                        // Taken before the merge changes old.a, so the final message shows the URL
                        // as it was on entry.
                        String path = ((fb4) context.b).a.toString();
                        vq2 vq = new vq2();
                        wy1 c = vq.c;
                        wq2 block = (wq2) source;
                        fu0 originalHeaders = vq.a;
                        fb4 old = (fb4) context.b;
                        pl2.h(originalHeaders, old.c);
                        Map original = (Map) originalHeaders.b;
                        // Snapshot of the request headers before the default block runs.
                        Map oldCloned = new wj1();
                        for (Map.Entry entry : (Set<Map.Entry>) original.entrySet()) {
                            String key = (String) entry.getKey();
                            List value = (List) entry.getValue();
                            int size = value.size();
                            ArrayList copy = new ArrayList<>(size);
                            for (int i = 0; i < size; i++) {
                                copy.add((String) value.get(i));
                            }
                            oldCloned.put(key, copy);
                        }
                        // The block runs against vq, whose header map original was filled from the
                        // request's headers; the loop below compares the result with the snapshot.
                        block.a.invoke(vq);
                        Set entries = oldCloned.entrySet();
                        Set newHeaders = Collections.unmodifiableSet(entries);
                        for (Map.Entry entry : (Set<Map.Entry>) newHeaders) {
                            String key = (String) entry.getKey();
                            List newValue = (List) entry.getValue();
                            List current = originalHeaders.C(key);
                            // A key the block removed gets its snapshot values put back through h.
                            if (current == null) {
                                originalHeaders.h(key, (Iterable) newValue);
                                continue;
                            }
                            // Keys whose lists are equal need no work.
                            if (!current.equals(newValue)) {
                                List headerList = ha4.a;
                                // A Cookie key whose list changed keeps whatever the block left in
                                // it.
                                if (key.equals("Cookie")) {
                                    continue;
                                }
                                // The key is removed and the snapshot list is added first. Then h
                                // gets only the block's values that are not already stored under
                                // the key. Example: snapshot [a] and block result [a, b] give a
                                // second call with [b].
                                original.remove(key);
                                originalHeaders.h(key, (Iterable) newValue);
                                Iterable defaults = (Iterable) current;
                                List existing = (List) original.get(key);
                                Set existingSet = existing != null ? fs1.X0((Iterable) existing) : q83.b;
                                ArrayList remaining = new ArrayList<>();
                                for (Object item : defaults) {
                                    if (!existingSet.contains((String) item)) {
                                        remaining.add(item);
                                    }
                                }
                                originalHeaders.h(key, remaining);
                            }
                        }
                        // Everything below reads the default URL that the block left in vq.b.
                        d49 defaultUrl = vq.b.b();
                        w09 protocol = defaultUrl.h;
                        kl3 pluginLogger = wq2.b;
                        u09 userAgentProvider = old.a;
                        // The request's d is filled from the default URL's h only when it has not
                        // been set.
                        if (userAgentProvider.d == null) {
                            userAgentProvider.d = protocol;
                        }
                        // Without a host the request URL is rebuilt on top of the default URL.
                        if (userAgentProvider.a.length() <= 0) {
                            u09 stringRequestBuilder = new u09();
                            stringRequestBuilder.d = protocol;
                            stringRequestBuilder.a = defaultUrl.b;
                            int port = defaultUrl.c;
                            Integer postfix = port;
                            // A port of 0 counts as unset, so the value is taken from
                            // defaultUrl.i.c instead.
                            if (port == 0) {
                                postfix = null;
                            }
                            stringRequestBuilder.d(postfix != null ? postfix.intValue() : (int) defaultUrl.i.c);
                            zy.M(stringRequestBuilder, (String) defaultUrl.j.getValue());
                            stringRequestBuilder.e = (String) defaultUrl.l.getValue();
                            stringRequestBuilder.f = (String) defaultUrl.m.getValue();
                            rm6 fragment3 = new rm6((byte) 9);
                            fragment3.g(csa.K((String) defaultUrl.k.getValue()));
                            stringRequestBuilder.i = fragment3;
                            stringRequestBuilder.j = new o97(fragment3, (byte) 14);
                            String fragment = (String) defaultUrl.n.getValue();
                            stringRequestBuilder.g = fragment;
                            stringRequestBuilder.b = defaultUrl.f;
                            // The request's d, set above if it was missing, overrides the protocol
                            // copied from the default.
                            stringRequestBuilder.d = userAgentProvider.d;
                            int port3 = userAgentProvider.c;
                            // A non-zero request port overrides the port chosen from the default
                            // URL.
                            if (port3 != 0) {
                                stringRequestBuilder.d(port3);
                            }
                            List existingPathSegments = stringRequestBuilder.h;
                            List requestSegments = userAgentProvider.h;
                            // Empty request segments keep the default's. They replace the
                            // default's when the default list is empty or when the element fs1.u0
                            // returns from the request list is empty.
                            if (!requestSegments.isEmpty()) {
                                if (existingPathSegments.isEmpty() || ((CharSequence) fs1.u0(requestSegments)).length() == 0) {
                                    existingPathSegments = requestSegments;
                                } else {
                                    // Otherwise the last default segment is dropped and all
                                    // request segments are appended. Example: default [api, v1,
                                    // ""] and request [users] give capacity 3 + 1 - 1 = 3 and the
                                    // result [api, v1, users].
                                    int size = existingPathSegments.size();
                                    int capacity = requestSegments.size() + size - 1;
                                    w95 merged = new w95(capacity);
                                    int last = existingPathSegments.size() - 1;
                                    for (int i = 0; i < last; i++) {
                                        merged.add(existingPathSegments.get(i));
                                    }
                                    merged.addAll((Collection) requestSegments);
                                    existingPathSegments = x60.f(merged);
                                }
                            }
                            stringRequestBuilder.h = existingPathSegments;
                            // A non-empty g on the request replaces the value copied from
                            // defaultUrl.n.
                            if (userAgentProvider.g.length() > 0) {
                                String g2 = userAgentProvider.g;
                                stringRequestBuilder.g = g2;
                            }
                            // The default parameters are copied before the request's own i is
                            // installed. Each default key the request lacks is then added back, so
                            // the request's values win on shared keys.
                            fu0 defaultParameters = new rm6((byte) 9);
                            pl2.h(defaultParameters, stringRequestBuilder.i);
                            rm6 requestParameters = stringRequestBuilder.i = userAgentProvider.i;
                            stringRequestBuilder.j = new o97(requestParameters, (byte) 14);
                            for (Map.Entry entry : (Set<Map.Entry>) defaultParameters.entries()) {
                                String key2 = (String) entry.getKey();
                                List value2 = (List) entry.getValue();
                                fu0 parameters = stringRequestBuilder.i;
                                if (!((Map) parameters.b).containsKey(key2)) {
                                    stringRequestBuilder.i.h(key2, (Iterable) value2);
                                }
                            }
                            tt1.W(userAgentProvider, stringRequestBuilder);
                        }
                        // Attributes from vq.c are copied to the request only for keys it does not
                        // already have, so the request's own attributes are kept.
                        for (ce0 key3 : (List<ce0>) fs1.T0((Iterable) c.c().keySet())) {
                            wy1 attributes = old.f;
                            if (!attributes.c().containsKey(key3)) {
                                old.f.e(key3, c.b(key3));
                            }
                        }
                        // p() runs on old.c before the merged headers from vq.a are copied into a
                        // new map and fed back into old.c one key at a time through a
                        // TaggedBiFunction tagged 18.
                        old.c.p();
                        m74 requestHeaders = old.c;
                        Map mergedHeaders = new wj1();
                        for (Map.Entry entry : (Set<Map.Entry>) original.entrySet()) {
                            String key = (String) entry.getKey();
                            List value = (List) entry.getValue();
                            int size = value.size();
                            ArrayList copy = new ArrayList<>(size);
                            for (int i = 0; i < size; i++) {
                                copy.add((String) value.get(i));
                            }
                            mergedHeaders.put(key, copy);
                        }
                        f04 append = new TaggedBiFunction(requestHeaders, (byte) 18);
                        for (Map.Entry entry : (Set<Map.Entry>) mergedHeaders.entrySet()) {
                            append.invoke((String) entry.getKey(), (List) entry.getValue());
                        }
                        // The message pairs the URL string taken on entry with old.a after the
                        // merge.
                        xq2.a.g(LogUtils.builderOf("Applied DefaultRequest to ", path, ". New url: ").append(old.a).toString());
                        return o19.a;
                    }
                case 7:
                    {
                        StatusKind kind = (StatusKind) payload;
                        unnamed.ResultChecks.throwOnFailure(result);
                        // True only when the status is none of SHOWN, CLICKED and COMPLETED and
                        // the controller's cycleActive is false; for example, any other status
                        // with cycleActive true gives false.
                        return kind != StatusKind.SHOWN && kind != StatusKind.CLICKED && kind != StatusKind.COMPLETED && !((RewardedController) source).cycleActive ? true : fallback;
                    }
                case 8:
                    {
                        Throwable error = (Throwable) payload;
                        unnamed.ResultChecks.throwOnFailure(result);
                        ((ScreenshotObserver) source).unregister();
                        Logger2 wrapper = ScreenshotLogger.LOG;
                        Level level = Level.WARNING;
                        if (wrapper.enabled) {
                            wrapper.delegate.log(level, "Error on Screenshot observer", error);
                        }
                        return o19.a;
                    }
                default:
                    {
                        unnamed.ResultChecks.throwOnFailure(result);
                        a18 preference = (a18) payload;
                        h46 newPreferences = (h46) source;
                        // Names of the keys already present in the h46, collected through each
                        // hy6's a field and used below to skip existing entries.
                        Iterable existingKeys = (Iterable) newPreferences.a().keySet();
                        int keyCount = gs1.Z(existingKeys, 10);
                        ArrayList existingNames = new ArrayList<>(keyCount);
                        for (hy6 key : (Iterable<hy6>) existingKeys) {
                            existingNames.add(key.a);
                        }
                        Map<String, ?> all = preference.a.getAll();
                        LinkedHashMap filtered = new LinkedHashMap<>();
                        for (Map.Entry entry : all.entrySet()) {
                            String key = (String) entry.getKey();
                            Set keys = preference.b;
                            // A null key set in preference.b lets every stored entry through;
                            // otherwise only the listed keys pass.
                            if (keys != null ? keys.contains(key) : true) {
                                filtered.put(entry.getKey(), entry.getValue());
                            }
                        }
                        int capacity = yg5.Y(filtered.size());
                        LinkedHashMap destination = new LinkedHashMap<>(capacity);
                        for (Map.Entry entry : (Set<Map.Entry>) filtered.entrySet()) {
                            Object key = entry.getKey();
                            Object value = entry.getValue();
                            // Set values are replaced with fs1.X0 of them; all other values are
                            // copied unchanged.
                            if (value instanceof Set) {
                                value = fs1.X0((Iterable) value);
                            }
                            destination.put(key, value);
                        }
                        // Only values whose keys are not yet in the preferences get migrated.
                        LinkedHashMap filteredPreferences = new LinkedHashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) destination.entrySet()) {
                            if (!existingNames.contains((String) entry.getKey())) {
                                filteredPreferences.put(entry.getKey(), entry.getValue());
                            }
                        }
                        Map current = newPreferences.a();
                        LinkedHashMap currentCopy = new LinkedHashMap<>(current);
                        // Writes go to a copy of the current map, so newPreferences itself is not
                        // modified; the result is wrapped again with the flag true.
                        h46 check = new h46(currentCopy, false);
                        for (Map.Entry entry : (Set<Map.Entry>) filteredPreferences.entrySet()) {
                            String newKey = (String) entry.getKey();
                            Object newValue = entry.getValue();
                            // Only Boolean, Float, Integer, Long, String and Set values are
                            // written; others are dropped. Example: a candidate holding a Double
                            // is not written.
                            if (newValue instanceof Boolean) {
                                check.d(new hy6(newKey), newValue);
                                continue;
                            }
                            if (newValue instanceof Float) {
                                check.d(new hy6(newKey), newValue);
                                continue;
                            }
                            if (newValue instanceof Integer) {
                                check.d(new hy6(newKey), newValue);
                                continue;
                            }
                            if (newValue instanceof Long) {
                                check.d(new hy6(newKey), newValue);
                                continue;
                            }
                            if (newValue instanceof String) {
                                check.d(new hy6(newKey), newValue);
                                continue;
                            }
                            if (newValue instanceof Set) {
                                check.d(new hy6(newKey), (Set) newValue);
                            }
                        }
                        Map updated = check.a();
                        LinkedHashMap map = new LinkedHashMap<>(updated);
                        return new h46(map, true);
                    }
            }
        } catch (Throwable thrown) {
            // T is inferred as RuntimeException here, and the cast inside sneakyThrow is erased,
            // so the original throwable, checked or not, propagates unchanged; the outer throw is
            // never reached.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used by tags 0, 2 and 9, where invoke assigns payload and source right after construction.
     */
    public SuspendWorker(int arity, ka2 continuation, byte tag) {
        super(arity, continuation);
        this.tag = tag;
    }

    /**
     * Used by tags that capture one object in source; the arity is fixed at 3 to match invoke.
     */
    public SuspendWorker(Object source, ka2 continuation, byte tag) {
        super(3, continuation);
        this.tag = tag;
        this.source = source;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
