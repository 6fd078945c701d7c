/*
 * Runs one of many short callbacks, chosen by a kind byte fixed at construction. invoke switches
 * on that byte, casts the stored target and the incoming argument to the types that branch
 * expects, and then acts: it updates consent and privacy flags, persists consent records,
 * percent-encodes a byte, builds analytics events, or finishes or cancels jobs. Both fields are
 * final, so an instance always runs the same branch. Most branches return Unit.INSTANCE; a few
 * return a computed value, a traversal action, a Boolean or a delegated result. A target or
 * argument of the wrong type fails at the cast with a ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.chartboost.sdk.internal.interruption.InterruptionController;
import com.facebook.ads.AdSettings;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.compliance.InMobiPrivacyCompliance;
import com.inmobi.media.Ej;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.Ge;
import com.unity3d.ads.core.data.datasource.CachedFIdDataSource;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

// Shared callback class: the kind byte picks which small callback runs on the stored target.
public final class TransformDispatcher implements ValueTransform {
    /**
     * Kind selector that is read only by the switch in invoke. Values 0 through 28 have their own
     * branches, and every other value, negative ones included, falls to the default branch.
     */
    public final byte $surrogatePrimaryKey;
    /**
     * Receiver of the callback. Its real type depends on the kind, for example a CacheTask for
     * kind 0 and a StringBuilder for kind 3, and it is cast afresh on each call.
     */
    public final Object target;

    /**
     * Stores the pair unchanged and does no type checking. A target that does not match the kind
     * is only detected later, when invoke casts it.
     */
    public TransformDispatcher(Object obj, byte b) {
        this.$surrogatePrimaryKey = b;
        this.target = obj;
    }

    /**
     * Interprets obj according to the kind. Depending on the branch it is a Throwable, a consent
     * update, a byte, a tree node or a preferences editor. The repeated Level.getClass() calls are
     * only null checks on constants and have no other effect.
     */
    @Override
    public final Object invoke(Object obj) {
        // Stays null unless a branch assigns it. Kind 17 returns it as null when the element is
        // not a GestureNode, and kind 12 returns it as null on its unmatched-state paths.
        Object result = null;
        switch (this.$surrogatePrimaryKey) {
            // Completion handler for the CacheTask loop. The running flag is cleared before any
            // logging, so a new loop can start even if logging throws.
            case 0: {
                Throwable error = (Throwable) obj;
                ((AtomicBoolean) ((CacheTask) this.target).running).set(false);
                // A null throwable means a normal finish, so only the CONFIG "finished" line is
                // written. A non-null one also logs its message at SEVERE.
                if (error != null) {
                    Logger2 logger2 = CrossPromoModule.INSTANCE;
                    Level level = Level.SEVERE;
                    level.getClass();
                    if (logger2.enabled) {
                        Logger logger = logger2.javaLogger;
                        LogUtils.logError("CacheTask loop error: ", error.getMessage(), logger, level, error);
                    }
                }
                Logger2 logger22 = CrossPromoModule.INSTANCE;
                Level level2 = Level.CONFIG;
                level2.getClass();
                if (logger22.enabled) {
                    logger22.javaLogger.log(level2, "CacheTask loop finished");
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Passes the target and the throwable to CachedFIdDataSource.a and returns
                // whatever that call returns.
                return CachedFIdDataSource.a((CachedFIdDataSource) this.target, (Throwable) obj);
            // Applies the consent region. CCPA acceptance is stored as true only for US_CA and as
            // false for every other region.
            case 2: {
                ConsentRegion consentRegion = (ConsentRegion) obj;
                consentRegion.getClass();
                ConsentSyncController consentSyncController = (ConsentSyncController) this.target;
                ConsentRegion consentRegion2 = ConsentRegion.US_CA;
                consentSyncController.config.store.setCcpaAccepted(consentRegion == consentRegion2);
                // sync runs before the status check, so currentStatus reflects the state after the
                // CCPA flag was written. Only a US_CA region whose status is still UNKNOWN is
                // promoted to ACCEPTED.
                consentSyncController.sync();
                if (consentRegion == consentRegion2 && consentSyncController.currentStatus() == ConsentStatus.UNKNOWN) {
                    Logger2 logger3 = CcpaLogs.LOGGER;
                    Level level3 = Level.CONFIG;
                    level3.getClass();
                    if (logger3.enabled) {
                        logger3.javaLogger.log(level3, "[ConsentManager][CCPA] CCPA consent accepted");
                    }
                    consentSyncController.updateStatus(ConsentStatus.ACCEPTED);
                }
                return Unit.INSTANCE;
            }
            // Percent-encodes one byte into the shared StringBuilder. A byte of 32 becomes "%20".
            // A byte contained in either UrlEncoder set is appended as that character. Any other
            // byte goes through UrlEncoder.percentEncode.
            case 3: {
                Byte b = (Byte) obj;
                StringBuilder sb = (StringBuilder) this.target;
                if (b.byteValue() == 32) {
                    sb.append("%20");
                } else if (UrlEncoder.unreservedBytes.contains(b) || UrlEncoder.allowedBytes.contains(b)) {
                    sb.append((char) b.byteValue());
                } else {
                    sb.append(UrlEncoder.percentEncode(b.byteValue()));
                }
                return Unit.INSTANCE;
            }
            // Lazily creates the continuation's AdHolder2 from its source and caches it. Later
            // calls return the same holder. The TaskSignal argument is only cast and is not
            // otherwise used.
            case 4: {
                WaterfallContinuation2 waterfallContinuation2 = (WaterfallContinuation2) this.target;
                TaskSignal taskSignal = (TaskSignal) obj;
                AdHolder2 adHolder2 = waterfallContinuation2.adHolder;
                if (adHolder2 == null) {
                    adHolder2 = new AdHolder2(waterfallContinuation2.source);
                    waterfallContinuation2.adHolder = adHolder2;
                }
                return adHolder2;
            }
            case 5: {
                // Records a failed cross-promo config load. The error is first turned into an
                // issue description, then tracked as one analytics event carrying that description
                // under the "issue" key.
                CrossPromoError crossPromoError = (CrossPromoError) obj;
                NetworkRequestManager networkRequestManager = (NetworkRequestManager) this.target;
                EventTracker2 eventTracker2 = networkRequestManager.eventTracker;
                String issue = NetworkRequestManager.describeIssue(crossPromoError);
                eventTracker2.getClass();
                AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ad_crosspromo_config_load_failed", false, false, 8);
                analyticsEventBuilder.put(issue, "issue");
                eventTracker2.backend.track(analyticsEventBuilder.build());
                return Unit.INSTANCE;
            }
            case 6: {
                // Forwards the request event to the target's invoke. getClass makes a null event
                // throw a NullPointerException before it is forwarded.
                RequestEvent requestEvent = (RequestEvent) obj;
                requestEvent.getClass();
                ((com.moloco.sdk.internal.http.b) this.target).invoke(requestEvent);
                return Unit.INSTANCE;
            }
            case 7: {
                // Finishes the target job. The argument is ignored.
                FinishableJob job = (FinishableJob) this.target;
                job.finish();
                return Unit.INSTANCE;
            }
            // Visits one tree node. An attached node has its child visited with a fresh kind-8
            // dispatcher on the same target, and the child's subtree is walked only when that
            // visit returns ContinueTraversal. A detached node yields
            // SkipSubtreeAndContinueTraversal and its links are left untouched.
            case 8: {
                TreeNode2 treeNode2 = (TreeNode2) obj;
                TraversalAction traversalAction = TraversalAction.ContinueTraversal;
                if (treeNode2.node.attached) {
                    TreeNode2 child = treeNode2.childNode;
                    if (child != null) {
                        TransformDispatcher transformDispatcher = new TransformDispatcher((AdapterBridge) this.target, (byte) 8);
                        if (transformDispatcher.invoke(child) == traversalAction) {
                            ErrorMapper.traverse(child, transformDispatcher);
                        }
                    }
                    // After the child has been handled, both links are cleared on the attached
                    // node. Each node is therefore processed once and then unlinked.
                    treeNode2.childNode = null;
                    treeNode2.target = null;
                } else {
                    traversalAction = TraversalAction.SkipSubtreeAndContinueTraversal;
                }
                return traversalAction;
            }
            case 9:
                // Unboxes the Boolean, so a null argument throws a NullPointerException. The
                // result of Ej.a is returned.
                return Ej.a((Ej) this.target, ((Boolean) obj).booleanValue());
            case 10: {
                ((Boolean) obj).getClass();
                ChannelDispatcher channelDispatcher = ((AnalyticsBackend) this.target).dispatcher;
                Unit unit = Unit.INSTANCE;
                channelDispatcher.dispatch(new OptionalWrapper(unit));
                return unit;
            }
            case 11: {
                // Maps a consent update onto AdSettings data-processing options. Example: if CCPA
                // applies and there is no consent, "LDU" is set with 0, 0. If instead GDPR
                // applies, nothing is set. Otherwise an empty options array is set.
                ConsentUpdate consentUpdate = (ConsentUpdate) obj;
                TypedAdLoader typedAdLoader = (TypedAdLoader) this.target;
                consentUpdate.getClass();
                // Writes the static TypedAdLoader.initialized flag, which every TypedAdLoader
                // shares. The most recent update processed by any loader therefore decides the
                // flag's value.
                TypedAdLoader.initialized = consentUpdate.ccpaApplies && !typedAdLoader.hasConsent(consentUpdate);
                if (TypedAdLoader.initialized) {
                    AdSettings.setDataProcessingOptions(new String[]{"LDU"}, 0, 0);
                    Logger2 logger4 = Logging.LOGGER;
                    Level level4 = Level.FINE;
                    level4.getClass();
                    if (logger4.enabled) {
                        Logger logger5 = logger4.javaLogger;
                        logger5.log(level4, typedAdLoader.network + " setDataProcessingOptions: 'LDU', 0, 0");
                    }
                } else if (consentUpdate.gdprApplies) {
                    Logger2 logger6 = Logging.LOGGER;
                    Level level5 = Level.FINE;
                    level5.getClass();
                    if (logger6.enabled) {
                        Logger logger7 = logger6.javaLogger;
                        logger7.log(level5, typedAdLoader.network + " setDataProcessingOptions skipped: gdpr applies");
                    }
                } else {
                    AdSettings.setDataProcessingOptions(new String[0]);
                    Logger2 logger8 = Logging.LOGGER;
                    Level level6 = Level.FINE;
                    level6.getClass();
                    if (logger8.enabled) {
                        Logger logger9 = logger8.javaLogger;
                        logger9.log(level6, typedAdLoader.network + " setDataProcessingOptions: empty array");
                    }
                }
                return Unit.INSTANCE;
            }
            // Copies a consent record into the SharedPreferences editor. Null or absent values
            // remove their keys instead of writing placeholders. This branch never calls apply or
            // commit on the editor.
            case 12: {
                ConsentRecord2 consentRecord2 = (ConsentRecord2) this.target;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                editor.getClass();
                String status = consentRecord2.status;
                List list = consentRecord2.pendingUpdates;
                if (status == null) {
                    editor.remove("last_consent_status");
                } else {
                    editor.putString("last_consent_status", status);
                }
                ConsentState3 consentState3 = consentRecord2.consentState;
                // An unknown state removes the stored key. A value state with a null value is
                // stored as an empty string, so that case is kept apart from an unknown state.
                if (Intrinsics.areEqual(consentState3, ConsentUnknown.INSTANCE)) {
                    editor.remove("last_consent_st");
                } else if (consentState3 instanceof ConsentValueState) {
                    String value = ((ConsentValueState) consentState3).value;
                    if (value == null) {
                        value = "";
                    }
                    editor.putString("last_consent_st", value);
                } else {
                    io.bidmachine.g.a();
                    return result;
                }
                // An empty pending list removes the key. Otherwise every pending update is
                // serialized in order into one JSON array string.
                if (list.isEmpty()) {
                    editor.remove("pending_consent_updates");
                } else {
                    JsonArrayWrapper jsonArrayWrapper = new JsonArrayWrapper();
                    for (PendingConsentUpdate pendingConsentUpdate : (List<PendingConsentUpdate>) list) {
                        pendingConsentUpdate.getClass();
                        // Each record always carries "status", "ts" and "uid". "st_kind" is added
                        // only when a consent value exists, and "st" is added only for the value
                        // kind. Example: an update whose value is NotApplicableValue gets
                        // "st_kind" set to "not_applicable" and no "st" entry.
                        JsonRecord jsonRecord = new JsonRecord();
                        jsonRecord.put("status", pendingConsentUpdate.status);
                        jsonRecord.putNumber(pendingConsentUpdate.timestamp, "ts");
                        jsonRecord.put("uid", pendingConsentUpdate.uid);
                        ConsentValue consentValue = pendingConsentUpdate.consentValue;
                        if (consentValue != null) {
                            if (consentValue instanceof ConsentValueHolder) {
                                jsonRecord.put("st_kind", "value");
                                jsonRecord.put("st", ((ConsentValueHolder) consentValue).value);
                            } else if (consentValue.equals(NotApplicableValue.INSTANCE)) {
                                jsonRecord.put("st_kind", "not_applicable");
                            } else if (consentValue.equals(NotReceivedValue.INSTANCE)) {
                                jsonRecord.put("st_kind", "not_received");
                            } else if (consentValue.equals(SupersededValue.INSTANCE)) {
                                jsonRecord.put("st_kind", "superseded");
                            } else {
                                io.bidmachine.g.a();
                                return result;
                            }
                        }
                        jsonArrayWrapper.add(jsonRecord);
                    }
                    editor.putString("pending_consent_updates", jsonArrayWrapper.toString());
                }
                return Unit.INSTANCE;
            }
            case 13: {
                // Handles a successfully fetched token by storing it in the owner's token store.
                // The success line is logged before the null check, so a null token still logs
                // success and then throws a NullPointerException before setToken runs.
                String token = (String) obj;
                TokenFetcher tokenFetcher = (TokenFetcher) this.target;
                Logger2 logger22 = TokenLogs.INSTANCE;
                Level level7 = Level.INFO;
                level7.getClass();
                if (logger22.enabled) {
                    logger22.javaLogger.log(level7, "Fetching token successful");
                }
                TokenStore tokenStore = tokenFetcher.owner.tokenStore;
                token.getClass();
                tokenStore.setToken(token);
                return Unit.INSTANCE;
            }
            case 14: {
                // Corruption handler for the session DataStore. It logs a warning and returns new
                // SessionData built from factory.create(null) with both other fields null. That
                // fresh value replaces the unreadable data instead of propagating the error.
                CorruptionError corruptionError = (CorruptionError) obj;
                corruptionError.getClass();
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", corruptionError);
                return new SessionData(((SessionSerializer) this.target).factory.create(null), null, null);
            }
            case 15: {
                DataState dataState = (DataState) obj;
                // Resolves a copy of the incoming state whose first field is null, while context,
                // start, end and payload are kept. Only the resolved result's value is returned.
                return ((SessionRepository) this.target).resolve(new DataState(null, dataState.context, dataState.start, dataState.end, dataState.payload)).value;
            }
            case 16:
                // Delegates to Ge.i with the target and the argument and returns its result.
                return Ge.i((Ge) this.target, (com.ironsource.ue) obj);
            case 17: {
                // Applies the action function to a GestureNode's handler and returns the result as
                // a Boolean. Any other element is reported through ErrorLog, and the branch
                // returns null.
                TreeElement treeElement = (TreeElement) obj;
                ActionFunction actionFunction = (ActionFunction) this.target;
                if (treeElement instanceof GestureNode) {
                    result = Boolean.valueOf(((Boolean) actionFunction.invoke(((GestureNode) treeElement).handler)).booleanValue());
                } else {
                    ErrorLog.report("Node is not a GestureNode instance");
                }
                return result;
            }
            case 18: {
                DeferredSignal deferredSignal = (DeferredSignal) this.target;
                Unit unit2 = Unit.INSTANCE;
                // OnceFlag.fired is static, so across all instances only the first invocation to
                // win compareAndSet completes its signal. Every later call returns Unit without
                // completing anything.
                if (OnceFlag.fired.compareAndSet(false, true)) {
                    deferredSignal.complete(unit2);
                }
                return unit2;
            }
            case 19: {
                // The pointer id and the data are both read from the bridge's current state. The
                // handler is optional, and when it is absent the event is dropped.
                PointerId pointerId = ((DrawScopeBridge) obj).state().pointerId();
                PointerHandler pointerHandler = (PointerHandler) this.target;
                BinaryInvoker binaryInvoker = pointerHandler.onPointer;
                if (binaryInvoker != null) {
                    binaryInvoker.invoke(pointerId, (PointerData) ((DrawScopeBridge) obj).state().data);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                StateValue stateValue = (StateValue) obj;
                VGroup vGroup = (VGroup) this.target;
                // The group's value is set before the listener runs, so the listener already sees
                // the new value when it is called.
                vGroup.setValue(stateValue);
                ValueTransform valueTransform = vGroup.onValueChange;
                if (valueTransform != null) {
                    valueTransform.invoke(stateValue);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ReadContext readContext = (ReadContext) obj;
                SnapshotCollector snapshotCollector = (SnapshotCollector) this.target;
                readContext.getClass();
                // Creates the context's HeadersHolder on first use through computeIfAbsent, then
                // reuses it. A missing configuration for the collector's key throws a
                // NullPointerException at getClass before anything is installed.
                HeadersHolder headersHolder = (HeadersHolder) readContext.attributes.computeIfAbsent(ContextKey.KEY, new ContextElement((byte) 13));
                Object configuration = readContext.config.configurations.get(snapshotCollector.getKey());
                configuration.getClass();
                Object prepared = snapshotCollector.prepare((ValueTransform) configuration);
                // The prepared value is installed into the context before it is recorded in the
                // holder under the collector's key.
                snapshotCollector.install(prepared, readContext);
                headersHolder.put(snapshotCollector.getKey(), prepared);
                return Unit.INSTANCE;
            }
            case 22: {
                ((ResourceHolder) this.target).close();
                return Unit.INSTANCE;
            }
            case 23: {
                // Reacts to the engine job's completion. A failure cancels the request with
                // "Engine failed" and the cause. A normal completion finishes the request job.
                // Either way a trace line explains why.
                Throwable error = (Throwable) obj;
                FinishableJob job = (RequestJob) this.target;
                DebugLogger debugLogger = LogHolder.LOGGER;
                if (error != null) {
                    debugLogger.trace("Cancelling request because engine Job failed with error: " + error);
                    ContextUtils2.cancel(job, "Engine failed", error);
                } else {
                    debugLogger.trace("Cancelling request because engine Job completed");
                    job.finish();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ((Disposer) this.target).dispose();
                return Unit.INSTANCE;
            }
            case 25: {
                Throwable error = (Throwable) obj;
                RequestData requestData = (RequestData) this.target;
                RequestJob requestJob = requestData.job;
                // A null throwable finishes the request's job. Otherwise the error is dispatched
                // to that job wrapped in a HandledException with a false flag.
                if (error == null) {
                    requestJob.finish();
                } else {
                    requestJob.dispatch(new HandledException(error, false));
                }
                return Unit.INSTANCE;
            }
            case 26: {
                ConsentUpdate consentUpdate2 = (ConsentUpdate) obj;
                PrivacyAdapter privacyAdapter = (PrivacyAdapter) this.target;
                AdNetwork adNetwork = privacyAdapter.network;
                consentUpdate2.getClass();
                // CCPA takes precedence over LGPD. Under CCPA, do-not-sell is set to the inverse
                // of consent. Under LGPD, the age restriction is set the same way, but only once
                // the network appears in PrivacyPartners.initialized. When neither law applies,
                // nothing is changed.
                if (consentUpdate2.ccpaApplies) {
                    InMobiPrivacyCompliance.setDoNotSell(!privacyAdapter.hasConsent(consentUpdate2));
                    Logger2 logger2 = AdsConsentModule.ADS_CONSENT;
                    Level level8 = Level.FINE;
                    level8.getClass();
                    if (logger2.enabled) {
                        Logger logger3 = logger2.javaLogger;
                        boolean doNotSell = !privacyAdapter.hasConsent(consentUpdate2);
                        logger3.log(level8, adNetwork + " setDoNotSell(" + doNotSell + ")");
                    }
                } else if (consentUpdate2.lgpdApplies) {
                    Set partners = PrivacyPartners.all;
                    adNetwork.getClass();
                    if (PrivacyPartners.initialized.contains(adNetwork)) {
                        InMobiSdk.setIsAgeRestricted(!privacyAdapter.hasConsent(consentUpdate2));
                        Logger2 logger4 = AdsConsentModule.ADS_CONSENT;
                        Level level9 = Level.FINE;
                        level9.getClass();
                        if (logger4.enabled) {
                            Logger logger5 = logger4.javaLogger;
                            boolean ageRestricted = !privacyAdapter.hasConsent(consentUpdate2);
                            logger5.log(level9, adNetwork + " setIsAgeRestricted(" + ageRestricted + ")");
                        }
                    } else {
                        Logger2 logger6 = ConsentLogs.LOGGER;
                        Level level10 = Level.CONFIG;
                        level10.getClass();
                        if (logger6.enabled) {
                            Logger logger7 = logger6.javaLogger;
                            logger7.log(level10, adNetwork + " consent: WAIT for initialization...");
                        }
                        // Before the network is initialized, the update is parked in
                        // pendingConsent and no SDK call is made. Only the latest parked update is
                        // kept, because set overwrites it.
                        privacyAdapter.pendingConsent.set(consentUpdate2);
                    }
                }
                return Unit.INSTANCE;
            }
            case 27: {
                // Pushes consent to InneractiveAdManager. LGPD sets only LGPD consent. Every other
                // case sets GDPR consent together with the GDPR and US privacy strings, including
                // when no regulation flag is set.
                ConsentUpdate consentUpdate3 = (ConsentUpdate) obj;
                TypedAdLoader typedAdLoader2 = (TypedAdLoader) this.target;
                consentUpdate3.getClass();
                String usPrivacyString = consentUpdate3.usPrivacyString;
                String gdprConsentString = consentUpdate3.gdprConsentString;
                boolean consent = typedAdLoader2.hasConsent(consentUpdate3);
                AdNetwork adNetwork2 = typedAdLoader2.network;
                if (consentUpdate3.lgpdApplies) {
                    InneractiveAdManager.setLgpdConsent(consent);
                    Logger2 logger23 = AdsConsentModule.ADS_CONSENT;
                    Level level11 = Level.FINE;
                    level11.getClass();
                    if (logger23.enabled) {
                        Logger logger8 = logger23.javaLogger;
                        logger8.log(level11, adNetwork2 + " setLgpdConsent(" + consent + ")");
                    }
                } else {
                    InneractiveAdManager.setGdprConsent(consent);
                    InneractiveAdManager.setGdprConsentString(gdprConsentString);
                    InneractiveAdManager.setUSPrivacyString(usPrivacyString);
                    Logger2 logger24 = AdsConsentModule.ADS_CONSENT;
                    Level level12 = Level.FINE;
                    level12.getClass();
                    if (logger24.enabled) {
                        Logger logger9 = logger24.javaLogger;
                        // Only the first 10 characters of the GDPR string, followed by "...", are
                        // logged, so the full consent string never reaches the log.
                        String truncated = StringUtils.take(10, gdprConsentString).concat("...");
                        logger9.log(level12,
                                LogUtils.buildMessage(")\n      setUSPrivacyString(", usPrivacyString,
                                        new StringBuilder().append(adNetwork2).append(" setGdprConsent(").append(consent)
                                                .append(")\n      setGdprConsentString(").append(truncated), ")\n"));
                    }
                }
                return Unit.INSTANCE;
            }
            case 28: {
                // Copies the element's state into the target's inheritedState and always returns
                // Boolean.FALSE. The element must actually be an AdState, or the cast throws a
                // ClassCastException.
                TreeElement treeElement2 = (TreeElement) obj;
                treeElement2.getClass();
                AdState adState = (AdState) this.target;
                AdState adState2 = (AdState) treeElement2;
                adState.inheritedState = adState2.state;
                return Boolean.FALSE;
            }
            default:
                // Every kind outside 0 through 28 reaches this branch. It passes the target and
                // the WeakReference argument to InterruptionController.a and returns that call's
                // result.
                return InterruptionController.a((com.chartboost.sdk.impl.cb) this.target, (WeakReference) obj);
        }
    }
}
