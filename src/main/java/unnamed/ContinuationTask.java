/*
 * Packs many unrelated one-argument callbacks into one class. The opcode chosen at construction
 * picks a case in invoke, which casts the captured receiver and payload to that case's types and
 * combines them with the call argument. Side-effect cases return Unit.INSTANCE, while others
 * return a handle, a Boolean or a reactive pipeline. Opcodes 8 to 11 form a consent sync flow:
 * case 8 builds a pipeline whose request and response steps are new instances with opcodes 9 and
 * 10, and case 11 decides whether a sync runs at all.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.chartboost.sdk.internal.Model.CBError;
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData;
import com.inmobi.media.Ej;
import com.inmobi.media.Jg;
import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;
import com.ogury.ad.mraid.webview.MraidWebView;
import com.ogury.sdk.Ogury;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ContinuationTask implements ValueTransform {
    // Selects which operation invoke performs.
    public final byte opcode;
    /**
     * Second captured object; the type it must have depends on opcode, and a mismatch surfaces as
     * a ClassCastException inside invoke.
     */
    public final Object payload;
    /**
     * First captured object; like payload, its expected type is fixed per opcode.
     */
    public final Object receiver;

    /**
     * Builds the opcode-23 callback, with the ad in payload and the context in receiver, the order
     * in which case 23 reads them back.
     */
    public ContinuationTask(com.ogury.ad.internal.s7 ad, Context context) {
        this.opcode = 23;
        this.payload = ad;
        this.receiver = context;
    }

    /**
     * Runs the case chosen by opcode, with p1 as the per-call argument; p1's expected type also
     * differs per case.
     */
    @Override
    public final Object invoke(Object p1) {
        byte opcode = this.opcode;
        switch (opcode) {
            case 0: {
                Context context = (Context) this.receiver;
                AdNetworkConsent config = (SdkAdConfig) this.payload;
                ConsentUpdate update = (ConsentUpdate) p1;
                // getClass() acts as a null check, so a null update throws NullPointerException
                // before any privacy data is touched.
                update.getClass();
                if (update.applies) {
                    // us_optout is true when the config does not match the network in the update;
                    // when applies is false, nothing is written or logged.
                    Ogury.setPrivacyData(context, "us_optout", !config.matchesNetwork(update));
                    Logger2 log = AdsConsentModule.ADS_CONSENT;
                    Level level = Level.FINE;
                    level.getClass();
                    if (log.enabled) {
                        Logger logger = log.logger;
                        AdNetwork network = config.network;
                        // The opt-out value is recomputed for the message, so matchesNetwork runs
                        // a second time only when FINE logging is enabled.
                        boolean optOut = !config.matchesNetwork(update);
                        logger.log(level, network + " setPrivacyData us_optout = " + optOut);
                    }
                }

                return Unit.INSTANCE;
            }
            case 1: {
                // This case and cases 21 to 28 only cast receiver, payload and p1 to the parameter
                // types of an ad SDK's static method and return whatever it returns.
                return OguryRewardedAd.a((OguryRewardedAdListener) this.receiver, (OguryRewardedAd) this.payload,
                        (com.ogury.ad.internal.be) p1);
            }
            case 2: {
                OffsetNode node = (OffsetNode) this.receiver;
                SizedLayout placeable = (SizedLayout) this.payload;
                PlacementScope scope = (PlacementScope) p1;
                boolean relative = node.relative;
                float offsetX = node.offsetX;
                // Both offsets are rounded through roundToPx_0680j_4 on the scope either way;
                // relative only selects placeRelative instead of place.
                if (relative) {
                    PlacementScope.placeRelative(scope, placeable, scope.roundToPx_0680j_4(offsetX), scope.roundToPx_0680j_4(node.offsetY));
                } else {
                    PlacementScope.place(scope, placeable, scope.roundToPx_0680j_4(offsetX), scope.roundToPx_0680j_4(node.offsetY));
                }

                return Unit.INSTANCE;
            }
            case 3: {
                RateEvent filter = (RateEvent) this.receiver;
                MotionEventFilter source = (MotionEventFilter) this.payload;
                MotionEvent event = (MotionEvent) p1;
                // Action 0 is MotionEvent.ACTION_DOWN. Only the down event's handler result
                // decides whether the gesture is dispatching; later events still reach the
                // handler, but their results are ignored and filter.state keeps its value.
                if (event.getActionMasked() == 0) {
                    filter.state = ((Boolean) ((TouchHandler) source.getOnTouchEvent()).invoke(event)).booleanValue()
                            ? DispatchState.Dispatching
                            : DispatchState.NotDispatching;
                } else {
                    ((TouchHandler) source.getOnTouchEvent()).invoke(event);
                }

                return Unit.INSTANCE;
            }
            case 4: {
                CompositionHost composition = (CompositionHost) this.receiver;
                ReadObserver observer = (ReadObserver) this.payload;
                // The composition records the read first; the optional observer, which may be
                // null, is then notified with the same value.
                composition.recordRead(p1);
                if (observer != null) {
                    observer.onRead(p1);
                }

                return Unit.INSTANCE;
            }
            case 5: {
                ShutdownController controller = (ShutdownController) this.receiver;
                Throwable cause = (Throwable) this.payload;
                Throwable error = (Throwable) p1;
                // The cause merge and the ShutDown transition both happen under stateLock, so code
                // holding the lock sees closeCause and the state change together.
                synchronized (controller.stateLock) {
                    if (cause != null) {
                        if (error != null) {
                            // A cancellation counts as no error: cause IOException plus error
                            // CancellationException leaves the IOException with nothing attached,
                            // while any other error is added to cause as suppressed.
                            if (error instanceof CancellationException) {
                                error = null;
                            }

                            if (error != null) {
                                FlowUtilsKt.addSuppressed(cause, error);
                            }
                        }
                    } else {
                        // With no cause the error is dropped entirely, so closeCause ends up null
                        // even when p1 carried a throwable.
                        cause = null;
                    }

                    controller.closeCause = cause;
                    MutableStateHolder stateFlow = controller.stateFlow;
                    ShutdownStateType shutDown = ShutdownStateType.ShutDown;
                    stateFlow.getClass();
                    stateFlow.updateState(null, shutDown);
                }

                return Unit.INSTANCE;
            }
            case 6: {
                SizedLayout placeable = (SizedLayout) this.receiver;
                LayerModifierNode node = (LayerModifierNode) this.payload;
                PlacementScope.placeWithLayer((PlacementScope) p1, placeable, node.layerBlock);
                return Unit.INSTANCE;
            }
            case 7: {
                HandleHolder holder = (HandleHolder) this.receiver;
                ContextWrapper2 expected = (ContextWrapper2) this.payload;
                Throwable cause = (Throwable) p1;
                // The loop ends once the slot is cleared or holds something other than expected,
                // so a handle stored by a later call is left in place; p1 is not used.
                AtomicReference current = holder.current;
                // Clear the slot only while it still holds this handle.
                while (!current.compareAndSet(expected, null) && current.get() == expected) {
                }

                return Unit.INSTANCE;
            }
            case 8: {
                SyncController controller = (SyncController) this.receiver;
                FirebaseIdProvider provider = (FirebaseIdProvider) this.payload;
                ConsentSnapshot snapshot = (ConsentSnapshot) p1;
                // Null check on the snapshot before its payload is read.
                snapshot.getClass();
                ConsentRecord record = (ConsentRecord) snapshot.payload;
                Logger2 log = CcpaLogs.CONSENT;
                Level level = Level.INFO;
                level.getClass();
                if (log.enabled) {
                    log.logger.log(level, LogUtils.concat(snapshot.generation, "[Sync] send sync request [generation=", "]"));
                }

                ((StateContainer) controller.store).dispatch(SyncStarted.INSTANCE);
                // SyncStarted is dispatched before the pipeline is assembled. The two singles wrap
                // coroutines over the provider (variants 2 and 3), and the combiner zips their
                // results into one value that the opcode-9 task turns into the network request.
                SingleSource first = RxCoroutines.fromCoroutine(new StartupFlowCoroutine(provider, null, (byte) 2));
                SingleSource second = RxCoroutines.fromCoroutine(new StartupFlowCoroutine(provider, null, (byte) 3));
                DispatchFunction5 combiner = new DispatchFunction5(provider, (byte) 21);
                FunctionAdapter combinerAdapter = new FunctionAdapter(combiner, (byte) 6);
                ZipFunction zipper = new ZipFunction(combinerAdapter, (byte) 5);
                SingleInput[] sources = {first, second};
                ZipSingle zipped = new ZipSingle(sources, zipper, (byte) 2);
                ContinuationTask request = new ContinuationTask(controller, record, (byte) 9);
                FunctionAdapter requestAdapter = new FunctionAdapter(request, (byte) 7);
                MappedSingle requestSingle = new MappedSingle(zipped, requestAdapter, (byte) 0);
                DrawCallbackPainter observable = new DrawCallbackPainter(requestSingle);
                // The response step is an opcode-10 task bound to this snapshot, so its generation
                // can later be compared with the store's. That step and the error action both run
                // on the background scheduler.
                ContinuationTask response = new ContinuationTask(controller, snapshot, (byte) 10);
                FunctionWrapper responseWrapper = new FunctionWrapper(response, (byte) 16);
                SchedulerRef scheduler;
                ObservableStage withResponse = new ObservableStage(observable, responseWrapper, scheduler = Schedulers.background);
                ConsentSyncAction errorAction = new ConsentSyncAction(controller, (byte) 1);
                FunctionWrapper errorWrapper = new FunctionWrapper(errorAction, (byte) 17);
                ObservableStage withError = new ObservableStage(withResponse, scheduler, errorWrapper);
                // The returned result wraps the whole chain: zip, request mapping, response
                // handling and error handling.
                return new ObservableResult(withError);
            }
            case 9: {
                SyncController controller = (SyncController) this.receiver;
                ConsentRecord record = (ConsentRecord) this.payload;
                SessionResult result = (SessionResult) p1;
                // first and second must be non-null and are getClass-checked at once; third is
                // only checked later, after the settings reads.
                result.getClass();
                Object firstValue = result.first;
                firstValue.getClass();
                String first = (String) firstValue;
                Object secondValue = result.second;
                secondValue.getClass();
                String second = (String) secondValue;
                String third = (String) result.third;
                ConsentApi api = (ConsentApi) controller.consentApi;
                ConsentPayload payload = (ConsentPayload) record.data;
                GdprConsentSettings settings = (GdprConsentSettings) controller.preferences;
                String gppSid = settings.getStringValue("IABGPP_GppSID");
                int sdkVersion = ((AdScope) controller.sdkScope).config.version;
                Integer cmpSdkVersion = settings.getIntValue("IABTCF_CmpSdkVersion");
                // A missing IABTCF_CmpSdkVersion entry is sent as 0 rather than failing the
                // request.
                int cmpVersion = cmpSdkVersion != null ? cmpSdkVersion.intValue() : 0;
                third.getClass();
                payload.getClass();
                ConsentRequest consentRequest = new ConsentRequest(api, first, second, third, cmpVersion, sdkVersion, payload, gppSid);
                SingleSource source = new SingleSource(consentRequest, (byte) 2);
                ResponseParser parser = new ResponseParser(api, (byte) 1);
                ResponseMapper mapper = new ResponseMapper(parser, (byte) 2);
                // The request single is parsed by ResponseParser, mapped, and subscribed on the io
                // scheduler; this is what case 8's request step receives.
                return new MappedSingle(source, mapper, (byte) 1).subscribeOn(Scheduler2.io);
            }
            case 10: {
                // Stays empty when the response has no usable IABGPP_GppSID value.
                String gppSid = "";
                SyncController controller = (SyncController) this.receiver;
                StateContainer analytics = (StateContainer) controller.analytics;
                ConsentSnapshot snapshot = (ConsentSnapshot) this.payload;
                Map map = (Map) p1;
                Unit unit = Unit.INSTANCE;
                StateContainer store = (StateContainer) controller.store;
                ConsentManager2 manager = (ConsentManager2) controller.consentManager;
                long generation = snapshot.generation;
                // Responses older than the store's current generation are dropped with only a log
                // line. A reply for generation 4 arriving after generation 5 is set changes
                // nothing and dispatches no SyncCompleted; an equal generation is processed.
                if (generation < ((SyncState) ((MutableStateHolder) store.primary).getValue()).generation) {
                    Logger2 log = CcpaLogs.CONSENT;
                    Level level = Level.INFO;
                    level.getClass();
                    if (log.enabled) {
                        log.logger.log(level, LogUtils.concat(generation, "[Sync] sync response [generation=", "] is stale, ignored"));
                    }
                } else {
                    Logger2 log = CcpaLogs.CONSENT;
                    Level level = Level.INFO;
                    level.getClass();
                    if (log.enabled) {
                        log.logger.log(level, "[Sync] sync request success, response=" + map);
                    }

                    AnalyticsState analyticsState = ((ConsentSettings) manager.settingsProvider).getAnalyticsState();
                    analyticsState.getClass();
                    // Sends gdpr_consent_sent with a consent_analytics_state parameter, made by
                    // formatting each visible AnalyticsData entry against the current analytics
                    // state and joining the results with no separator.
                    AnalyticsEventBuilder builder = new AnalyticsEventBuilder("gdpr_consent_sent", false, false, 8);
                    ((EventDecorator) analytics.primary).decorate(builder);
                    AnalyticsData.Companion.getClass();
                    Iterable iterable = (Iterable) AnalyticsData.analyticsList;
                    ArrayList list = new ArrayList<>();
                    for (Object item : iterable) {
                        if (((AnalyticsData) item).isVisible()) {
                            list.add(item);
                        }
                    }

                    builder.param(CollectionsUtil.joinToString(list, "", null, null, new AnalyticsFormatter(analyticsState, (byte) 9), 30), "consent_analytics_state");
                    ((EventParamsAppender) analytics.secondary).append(builder);
                    AnalyticsEvent event = builder.build();
                    ((IapEvent) analytics.sink).send(event);
                    GppConsentController gpp = (GppConsentController) manager.gppController;
                    map.getClass();
                    // Any pending GPP change is reverted before the server values are applied.
                    PendingChange pending = gpp.getPendingChange();
                    if (pending != null) {
                        gpp.revert(pending);
                    }

                    Object rawGppString = map.get("IABGPP_HDR_GppString");
                    String gppString;
                    String gppText;
                    // The GPP string falls back to an empty string when its key is absent; both it
                    // and the SID are trimmed.
                    if (rawGppString == null || (gppText = rawGppString.toString()) == null
                            || (gppString = StringsUtil.trim(gppText).toString()) == null) {
                        gppString = "";
                    }

                    Object rawGppSid = map.get("IABGPP_GppSID");
                    if (rawGppSid != null) {
                        String sidText = rawGppSid.toString();
                        if (sidText != null) {
                            String trimmedSid = StringsUtil.trim(sidText).toString();
                            if (trimmedSid != null) {
                                gppSid = trimmedSid;
                            }
                        }
                    }

                    Object parsed;
                    try {
                        // A parsing failure is captured as a Failure instead of escaping, so the
                        // error branch below can report it and SyncCompleted is still dispatched.
                        parsed = GppConsentController.parseSectionIds(gppString, gppSid);
                    } catch (Throwable parseFailure) {
                        parsed = new Failure(parseFailure);
                    }

                    if (!(parsed instanceof Failure)) {
                        Map sections = (Map) parsed;
                        GdprConsentSettings settings = gpp.settings;
                        settings.getClass();
                        SharedPreferences.Editor editor = ((SharedPreferences) settings.prefsHolder.preferences).edit();
                        // Every response entry with a non-blank key is written to
                        // SharedPreferences by its runtime type. Double is narrowed to float, and
                        // any other type goes through toString in the last branch, where a null
                        // value fails and is reported.
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            String key = (String) entry.getKey();
                            Object value = entry.getValue();
                            if (!StringsUtil.isBlank(key)) {
                                Object putResult;
                                try {
                                    putResult = value instanceof String ? editor.putString(key, (String) value)
                                            : value instanceof Long
                                            ? editor.putLong(key, ((Number) value).longValue())
                                            : value instanceof Integer
                                            ? editor.putInt(key, ((Number) value).intValue())
                                            : value instanceof Boolean
                                            ? editor.putBoolean(key, ((Boolean) value).booleanValue())
                                            : value instanceof Float
                                            ? editor.putFloat(key, ((Number) value).floatValue())
                                            : value instanceof Double
                                            ? editor.putFloat(key, (float) ((Number) value).doubleValue())
                                            : editor.putString(key, value.toString());
                                } catch (Throwable putFailure) {
                                    putResult = new Failure(putFailure);
                                }

                                // A failed put is wrapped in a new exception and reported, and the
                                // loop moves on to the next key, so one bad value does not stop
                                // the others.
                                Throwable putError = ResultUtil.exceptionOrNull(putResult);
                                if (putError != null) {
                                    Throwable wrapped = new Exception("AAM-5131");
                                    wrapped.initCause(putError);
                                    ErrorReporter.report(wrapped);
                                }
                            }
                        }

                        // commit writes synchronously, before the section strings are stored
                        // through gpp.
                        editor.commit();
                        // Each parsed section is stored under IABGPP_<id>_String (for example, id
                        // 2 becomes IABGPP_2_String), and also under keyMapping's key when one
                        // exists.
                        for (Map.Entry entry : (Set<Map.Entry>) sections.entrySet()) {
                            String key = (String) entry.getKey();
                            String value = (String) entry.getValue();
                            String mappedKey = (String) gpp.keyMapping.get(key);
                            if (mappedKey != null) {
                                gpp.putString(mappedKey, value);
                            }

                            gpp.putString("IABGPP_" + key + "_String", value);
                        }

                        // Listeners are notified only after both the raw entries and the section
                        // strings are stored.
                        gpp.notifyChanged();
                    }

                    Throwable parseError = ResultUtil.exceptionOrNull(parsed);
                    if (parseError != null) {
                        Logger2 errorLog = CcpaLogs.CONSENT;
                        Level errorLevel = Level.INFO;
                        errorLevel.getClass();
                        if (errorLog.enabled) {
                            errorLog.logger.log(errorLevel, gpp.logTag + " Error processing GPP string: CODE: " + parseError.getMessage());
                        }

                        String message = parseError.getMessage();
                        // A parse error without a message is reported as unknown error in the
                        // gdpr_gpp_error event.
                        String issue = message == null ? "unknown error" : message;
                        AnalyticsEventBuilder errorBuilder = new AnalyticsEventBuilder("gdpr_gpp_error", false, false, 8);
                        ((EventDecorator) analytics.primary).decorate(errorBuilder);
                        errorBuilder.param(issue, "issue");
                        AnalyticsEvent errorEvent = errorBuilder.build();
                        ((IapEvent) analytics.sink).send(errorEvent);
                        // GppFailed is dispatched only when GPP handling is enabled; the analytics
                        // event above is sent either way.
                        if (((GppConsentController) manager.gppController).isEnabled()) {
                            store.dispatch(GppFailed.INSTANCE);
                        }
                    }

                    // Reached for every non-stale response, whether GPP parsing succeeded or not.
                    store.dispatch(new SyncCompleted(generation));
                }

                return unit;
            }
            case 11: {
                ResultHolder holder = (ResultHolder) this.receiver;
                StateContainer store = (StateContainer) ((SyncController) this.payload).store;
                ConsentSnapshot snapshot = (ConsentSnapshot) p1;
                snapshot.getClass();
                // The stored snapshot is replaced on every call, including skipped ones, so the
                // next comparison is always against the latest snapshot.
                ConsentSnapshot previous = (ConsentSnapshot) holder.last;
                holder.last = snapshot;
                int unchanged = 0;
                // The sync is skipped only when a previous snapshot exists, its payload equals the
                // new one and the store's secondary state is not dirty; the first snapshot
                // therefore always passes.
                if (previous != null && previous.payload.equals(snapshot.payload)
                        && !((SyncState) ((MutableStateHolder) store.secondary).getValue()).dirty) {
                    unchanged = 1;
                }

                if (unchanged != 0) {
                    Logger2 log = CcpaLogs.CONSENT;
                    Level level = Level.CONFIG;
                    level.getClass();
                    if (log.enabled) {
                        log.logger.log(level, "[Sync] consent state unchanged, sync skipped");
                    }

                    store.dispatch(new SyncSkipped(snapshot.generation));
                }

                // Returns true when the sync should go ahead and false when it was skipped.
                return (unchanged ^ 1) != 0;
            }
            case 12: {
                ObservableValue live = (StateFlowHost) this.receiver;
                Flag flag = (Flag) this.payload;
                Object current = live.getValue();
                // firstRun forces the first value through even when it equals the current one.
                // After that, a value is set only when it differs: null replacing null is ignored,
                // while null replacing a value is written.
                if (flag.firstRun || current == null && p1 != null || current != null && !current.equals(p1)) {
                    flag.firstRun = false;
                    live.setValue(p1);
                }

                return Unit.INSTANCE;
            }
            case 13: {
                CoroutineScope scope = (CoroutineScope) this.receiver;
                NodeRegistry registry = (NodeRegistry) this.payload;
                DisposableScope disposableScope = (DisposableScope) p1;
                // The collector starts undispatched in the given scope, and a NoOpDisposable is
                // returned.
                BodyReader.launch(scope, null, CoroutineStart.UNDISPATCHED, new UpdateFlowCollector(registry, null), 1);
                return new NoOpDisposable((byte) 1);
            }
            case 14: {
                NodeRegistry registry = (NodeRegistry) this.receiver;
                NodeRegistry child = (NodeRegistry) this.payload;
                DisposableScope disposableScope = (DisposableScope) p1;
                // The child is added to the registry's list, and the returned handle is built from
                // the same registry and child with variant 1.
                registry.children.add(child);
                return new RegistrationHandle(registry, child, (byte) 1);
            }
            case 15: {
                NodeRegistry registry = (NodeRegistry) this.receiver;
                RegistryEntry entry = (RegistryEntry) this.payload;
                DisposableScope disposableScope = (DisposableScope) p1;
                // Same pattern as case 14, applied to entries and using handle variant 3.
                registry.entries.add(entry);
                return new RegistrationHandle(registry, entry, (byte) 3);
            }
            case 16: {
                NodeRegistry registry = (NodeRegistry) this.receiver;
                RegistryObserver observer = (RegistryObserver) this.payload;
                DisposableScope disposableScope = (DisposableScope) p1;
                // Unlike cases 14 and 15, nothing is added to the registry; only a variant-2
                // handle is created.
                return new RegistrationHandle(registry, observer, (byte) 2);
            }
            case 17: {
                VendorListRepository repository = (VendorListRepository) this.receiver;
                String requestKey = (String) this.payload;
                Pair2 pair = (Pair2) p1;
                String responseKey = (String) pair.first;
                VendorList vendorList = (VendorList) pair.second;
                // The vendor list is saved with both the requested and the returned key, and
                // changeSignal is emitted only after the save and the optional log line.
                repository.saveVendorList(vendorList, requestKey, responseKey);
                Logger2 log = CcpaLogs.CONSENT;
                Level level = Level.FINE;
                level.getClass();
                if (log.enabled) {
                    Logger logger = log.logger;
                    LogHelper.logWith("[VendorList] Vendor list updated, version=", vendorList.version, logger, level);
                }

                repository.changeSignal.emit();
                return Unit.INSTANCE;
            }
            case 18: {
                ViewAttacher attacher = (ViewAttacher) this.receiver;
                View view = (View) this.payload;
                DisposableScope disposableScope = (DisposableScope) p1;
                // The view is attached immediately; the returned handle uses variant 4 with the
                // same attacher and view.
                attacher.attach(view);
                return new RegistrationHandle(attacher, view, (byte) 4);
            }
            case 19: {
                CompositionOwner owner = (CompositionOwner) this.receiver;
                ComposableLambda content = (ComposableLambda) this.payload;
                AdLoader3 state = (AdLoader3) p1;
                // A disposed owner ignores new content. Otherwise the content is always stored as
                // pendingContent, even when nothing is composed yet.
                if (!owner.disposed) {
                    LifecycleProvider lifecycleOwner = state.getLifecycleOwner();
                    View view = state.view;
                    LifecycleRef lifecycle = lifecycleOwner.getLifecycle();
                    owner.pendingContent = content;
                    if (owner.lifecycle == null) {
                        // The lifecycle observer is added on the view handler's thread: from
                        // another thread the work is posted to the view, otherwise it is done
                        // inline.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(Looper.myLooper(), view.getHandler().getLooper())) {
                            view.post(new DeferredTask(owner, lifecycle, (byte) 8));
                        } else {
                            owner.lifecycle = lifecycle;
                            lifecycle.addObserver(owner);
                        }
                    } else if (lifecycle.getCurrentState().compareTo(LifecycleState.CREATED) >= 0) {
                        CompositionHost composition = owner.composition;
                        ContentSetter setter = new ContentSetter(owner, state, content, (byte) 6);
                        ComposableLambda wrapped = new ComposableLambda(-1723985096, setter, true);
                        byte pendingState;
                        int reuseFromRoot;
                        // A pending state of 1 is consumed under the composition lock and turns
                        // into reuse-from-root. Any other non-zero state, such as 2 or 3, remains
                        // and raises an illegal-state error below with its message.
                        synchronized (composition.lock) {
                            pendingState = composition.pendingState;
                            if (pendingState == 1) {
                                reuseFromRoot = 1;
                            } else {
                                reuseFromRoot = 0;
                            }

                            if (reuseFromRoot != 0) {
                                composition.pendingState = 0;
                                pendingState = 0;
                            }
                        }

                        if (pendingState != 0) {
                            Intrinsics.illegalState(pendingState != 1
                                    ? pendingState != 2 ? pendingState != 3 ? "" : "The composition is disposed"
                                    : "A previous pausable composition for this composition was cancelled. This composition must be disposed."
                                    : "The composition should be activated before setting content.");
                        }

                        // During reuse-from-root, reuseDepth is 0 and reuseFromRoot is true around
                        // composeInitial. Afterwards a runtime error is raised if reuse is still
                        // active from elsewhere, and both fields are restored to -1 and false.
                        if (reuseFromRoot != 0) {
                            Composer composer = composition.composer;
                            composer.reuseDepth = 0;
                            composer.reuseFromRoot = true;
                            composition.parent.composeInitial(composition, wrapped);
                            if (composer.inReuse || composer.reuseDepth != 0) {
                                Intrinsics.runtimeError("Cannot disable reuse from root if it was caused by other groups");
                            }

                            composer.reuseDepth = -1;
                            composer.reuseFromRoot = false;
                        } else {
                            composition.parent.composeInitial(composition, wrapped);
                        }
                    }
                }

                return Unit.INSTANCE;
            }
            case 20: {
                SizedLayout placeable = (SizedLayout) this.receiver;
                PositionNode node = (PositionNode) this.payload;
                PlacementScope scope = (PlacementScope) p1;
                float zIndex = node.zIndex;
                scope.getClass();
                // The placeable is prepared before placeAt, which receives OffsetMath.minus of
                // zero and positionOffset as its position, the node's zIndex, and no layer block.
                PlacementScope.prepare(placeable);
                placeable.placeAt(OffsetMath.minus(0L, placeable.positionOffset), zIndex, null);
                return Unit.INSTANCE;
            }
            case 21: {
                return com.ogury.ad.internal.p3.a((com.ogury.ad.internal.p3) this.receiver, (MraidWebView) this.payload,
                        (com.ogury.ad.internal.d) p1);
            }
            case 22: {
                return com.ogury.ad.internal.q8.a((com.ogury.ad.internal.q8) this.receiver, (Activity) this.payload,
                        (com.ogury.ad.internal.dd) p1);
            }
            case 23: {
                // Reads payload as the ad and receiver as the context, matching the dedicated
                // constructor.
                return com.ogury.ad.internal.s7.a((com.ogury.ad.internal.s7) this.payload, (Context) this.receiver,
                        (com.ogury.ad.internal.od) p1);
            }
            case 24: {
                // Unlike case 23, the s7 instance is the receiver here and p1 is a Throwable.
                return com.ogury.ad.internal.s7.a((com.ogury.ad.internal.s7) this.receiver,
                        (com.ogury.ad.internal.a0) this.payload, (Throwable) p1);
            }
            case 25: {
                return com.chartboost.sdk.impl.sg_2.a((com.chartboost.sdk.impl.od) this.receiver,
                        (com.chartboost.sdk.impl.yl) this.payload, (View) p1);
            }
            case 26: {
                return com.inmobi.media.ub.a((com.inmobi.media.ub) this.receiver, (Jg) this.payload, (Ej) p1);
            }
            case 27: {
                return com.ogury.ad.internal.v4.a((com.ogury.ad.internal.v4) this.receiver, (ArrayList) this.payload,
                        (Throwable) p1);
            }
            case 28: {
                return com.chartboost.sdk.impl.v9.a((com.chartboost.sdk.impl.v9) this.receiver, (String) this.payload,
                        (com.chartboost.sdk.impl.w9) p1);
            }
        }

        // Every opcode without a case ends here, from 29 upward and including any negative byte;
        // the casts throw ClassCastException when the captured objects are of other types.
        return com.chartboost.sdk.impl.z7.a((com.chartboost.sdk.impl.y6) this.receiver, (CBError) this.payload,
                (com.chartboost.sdk.impl.fl.a) p1);
    }

    /**
     * General constructor: the caller picks the opcode and must supply a receiver and payload of
     * the types that case casts to, since nothing is checked until invoke runs.
     */
    public ContinuationTask(Object receiver, Object payload, byte opcode) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.payload = payload;
    }
}
