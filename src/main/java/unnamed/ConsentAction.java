/*
 * Bundles many small one-argument callbacks into one class. Each instance holds two captured
 * objects and an opcode, and invoke casts those objects and the incoming value to the types that
 * opcode's branch expects before running it. The branches cover ad-network consent flags, activity
 * focus tracking, consent-screen link navigation, path drawing, trigger resets, request building
 * and database statements. Most branches return Unit, while a few return a built object, a query
 * result or a change count. Any throwable from a branch is rethrown unchanged through sneakyThrow,
 * so checked exceptions pass out without being declared.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.lorrafen.consent2.ui.base.navigation.LinkAction;
import com.lorrafen.consent2.ui.base.navigation.LinkAction$ScreenAction$open_leg_int;
import com.lorrafen.consent2.ui.base.navigation.LinkAction$ScreenAction$open_option_screen;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Hd;
import com.ironsource.Ge;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import okhttp3.Request;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.ConsentOptions;

/**
 * The types of arg1 and arg2 given at construction must match what the opcode's branch casts them
 * to; a mismatch only shows up as a ClassCastException when invoke runs.
 */
public final class ConsentAction implements ValueTransform {
    public final Object arg1;
    public final Object arg2;
    /**
     * Selects the branch in invoke: values 0 to 27 have their own case, and every other byte
     * value, negatives included, takes the default case.
     */
    public final byte opcode;

    public ConsentAction(Object arg1, Object arg2, byte opcode) {
        this.opcode = opcode;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object value) {
        // The whole switch sits in one try, so any throwable, including the one raised for an
        // empty app id in branch 12, leaves through sneakyThrow.
        try {
            byte opcode = this.opcode;
            // Starts at 1 because branch 14 uses it as the 1-based bind position for statement
            // parameters.
            int insert_index = 1;
            Integer stateHash = null;
            // Running total of deleted rows in branch 15; it stays 0 when that branch gets a null
            // list.
            int counter_accumulator = 0;
            // Returned by every branch that has no result of its own.
            Unit unit = Unit.INSTANCE;
            Object arg2 = this.arg2;
            Object arg1 = this.arg1;
            switch (opcode) {
                case 0: {
                    SharedEventEmitter emitter = (SharedEventEmitter) arg1;
                    StoreValue3 storeValue = (StoreValue3) arg2;
                    Throwable cause = (Throwable) value;
                    // The incoming throwable is only cast and never read; the captured value is
                    // emitted whatever it is.
                    emitter.tryEmit(storeValue);
                    return unit;
                }

                case 1: {
                    ActivityTracker tracker = (ActivityTracker) arg1;
                    Activity activity = (Activity) arg2;
                    boolean focused = ((Boolean) value).booleanValue();
                    // Cancels and forgets any job left by an earlier focus change before acting on
                    // this one.
                    ChannelDispatcher cancelResult = tracker.pendingJob;
                    if (cancelResult != null)
                        cancelResult.cancel(null);

                    tracker.pendingJob = null;

                    // Tracked activities are keyed by Activity.hashCode. An untracked activity
                    // leaves stateHash null, so neither transition below fires.
                    PreferenceKey prefKey = (PreferenceKey) tracker.activities.get(activity.hashCode());
                    if (prefKey != null)
                        stateHash = (int) prefKey.state;

                    // Losing focus moves a stored state of 102 to 300, and gaining focus moves 300
                    // to 301. Any other stored state is left as it is.
                    if (!focused) {
                        if (stateHash != null && stateHash == 102)
                            tracker.dispatchState(activity, 300);
                    } else {
                        if (stateHash != null && stateHash == 300)
                            tracker.dispatchState(activity, 301);
                    }
                    return unit;
                }

                case 2: {
                    Context context = (Context) arg1;
                    AdNetworkAdapter adNetworkAdapter = (AdapterHolder) arg2;
                    // The adapter's network is used only as the prefix of the log text.
                    AdNetwork logMessage = adNetworkAdapter.network;
                    ConsentUpdate bucketEntry = (ConsentUpdate) value;

                    SharedPreferences prefs = BillingAction.getPreferences(context);
                    // The cookie key is set to 0 only when the update is under LGPD and the
                    // adapter's network does not match it. For example, lgpd true with
                    // matchesNetwork false writes 0, and lgpd false always removes the key.
                    boolean resolved = bucketEntry.lgpd && !adNetworkAdapter.matchesNetwork(bucketEntry);

                    if (resolved) {
                        SharedPreferences.Editor edit_result = prefs.edit();
                        // An explicit 0 is stored here, whereas the other branch removes the key
                        // entirely rather than writing any other value.
                        edit_result.putInt("gad_has_consent_for_cookies", 0);
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so this branch does not wait on storage.
                        edit_result.apply();
                        Logger2 logger_wrapper = AdsConsentModule.ADS_CONSENT;
                        java.util.logging.Level fine_level = Level.FINE;
                        fine_level.getClass();
                        // The message is built only when the wrapper is enabled, so nothing is
                        // formatted otherwise.
                        if (logger_wrapper.enabled) {
                            java.util.logging.Logger raw_logger = logger_wrapper.logger;
                            StringBuilder sb = new StringBuilder();
                            sb.append(logMessage);
                            sb.append(" sharedPreferences gad_has_consent_for_cookies = 0");
                            String msg = sb.toString();
                            raw_logger.log(fine_level, msg);
                        }
                    } else {
                        SharedPreferences.Editor edit_result = prefs.edit();
                        edit_result.remove("gad_has_consent_for_cookies");
                        edit_result.apply();
                        Logger2 logger_wrapper = AdsConsentModule.ADS_CONSENT;
                        java.util.logging.Level fine_level = Level.FINE;
                        fine_level.getClass();
                        if (logger_wrapper.enabled) {
                            java.util.logging.Logger raw_logger = logger_wrapper.logger;
                            StringBuilder sb = new StringBuilder();
                            sb.append(logMessage);
                            sb.append(" sharedPreferences remove gad_has_consent_for_cookies");
                            String msg = sb.toString();
                            raw_logger.log(fine_level, msg);
                        }
                    }
                    return unit;
                }

                case 3: {
                    Target target = (Target) arg1;
                    Source source1 = (Source) arg2;
                    Source src = (Source) value;
                    // The incoming source is combined with the captured one, in that order, and
                    // the merged result is handed to the target.
                    Source merged = src.combine(source1);
                    target.accept(merged);
                    return unit;
                }

                case 4: {
                    ConsentRequestFragment fragment = (ConsentRequestFragment) arg1;
                    UiEffect uiEffect = (UiEffect) arg2;
                    String url = (String) value;

                    KProperty[] kPropArray = ConsentRequestFragment.properties;
                    // getClass works as a null check, so a null url fails with
                    // NullPointerException before any lookup or navigation.
                    url.getClass();

                    ConsentRequestViewModel viewModel = fragment.getViewModel2();
                    String analytics = uiEffect.referrer;

                    AbstractDelegate delegate = viewModel.delegate;
                    analytics.getClass();

                    LinkAction.Companion.getClass();
                    // Maps the url to a link action. A null result is only logged as a warning,
                    // and nothing opens.
                    LinkAction action_result = LinkActionResolver.resolve(url);

                    if (action_result == null) {
                        Logger2 logger_wrapper = CcpaLogs.LOGGER;
                        java.util.logging.Level warning_level = Level.WARNING;
                        warning_level.getClass();
                        if (logger_wrapper.enabled) {
                            LogUtils.logMessage("[ConsentRequestViewModel] action=", url,
                                    " should be implemented", logger_wrapper.logger, warning_level);
                        }
                        return unit;
                    }

                    if (action_result instanceof TitledUrlScreen) {
                        // The clickable flag is checked and then cleared before the browser opens,
                        // so a repeated tap opens nothing until the flag is set true again.
                        if (!viewModel.clickable) return unit;
                        viewModel.clickable = false;
                        AbstractDelegate navHost = (NavigationHost) delegate;
                        LinkHandler linkHandler = viewModel.linkHandler;
                        TitledUrlScreen titledAction = (TitledUrlScreen) action_result;
                        String linkUrl = titledAction.getUrl();
                        // The link handler is told about the url together with the effect's
                        // referrer before the browser is opened.
                        linkHandler.onLinkOpened(linkUrl, analytics);
                        Resources res = viewModel.resources;
                        int titleRes = titledAction.getTitleResId();
                        // The window title comes from the string resource the action names, and
                        // the browser receives the action's own url.
                        String windowTitle = res.getString(titleRes);
                        String screenUrl = titledAction.getUrl();
                        screenUrl.getClass();
                        ((ConsentNavigator) navHost.state).openBrowser(windowTitle, screenUrl);
                    } else if (action_result instanceof ScreenAction) {
                        ScreenAction screenAction = (ScreenAction) action_result;

                        LinkAction$ScreenAction$open_option_screen openOpt =
                                LinkAction$ScreenAction$open_option_screen.INSTANCE;
                        boolean equals_result = screenAction.equals(openOpt);

                        // Opening the options screen requires clickable but leaves it set, unlike
                        // the browser and legitimate-interest paths, which clear it.
                        if (equals_result) {
                            if (viewModel.clickable) {
                                AbstractDelegate navHost = (NavigationHost) delegate;
                                OptionsScreen optionsScreen = OptionsScreen.INSTANCE;
                                optionsScreen.getClass();
                                ((ConsentNavigator) navHost.state).openOptions(optionsScreen);
                            }
                        } else {
                            LinkAction$ScreenAction$open_leg_int legInt = LinkAction$ScreenAction$open_leg_int.INSTANCE;
                            boolean legEquals = screenAction.equals(legInt);
                            if (legEquals) {
                                if (!viewModel.clickable) return unit;
                                viewModel.clickable = false;
                                AbstractDelegate navHost = (NavigationHost) delegate;
                                ConsentPage consentPage = ConsentPage.SHOW_LEGITIMATE_INTEREST;
                                ((ConsentNavigator) navHost.state).openAdsPreferences(consentPage);
                            } else {
                                // Screen actions other than the two handled here end with
                                // io.bidmachine.g.a() and a null result.
                                io.bidmachine.g.a();
                                return null;
                            }
                        }
                    } else {
                        // Link actions that are neither titled urls nor screen actions take the
                        // same exit.
                        io.bidmachine.g.a();
                        return null;
                    }
                    return unit;
                }

                case 5: {
                    AdNetworkAdapter adapter = (AdapterHolder) arg1;
                    Context context2 = (Context) arg2;
                    ConsentUpdate update = (ConsentUpdate) value;

                    update.getClass();
                    // The match result is the consent value sent for GDPR or LGPD, and its inverse
                    // becomes the do-not-sell value.
                    boolean matchResult = adapter.matchesNetwork(update);
                    AdNetwork selectedNetwork = adapter.network;
                    Boolean isDoNotSell = null;

                    // isDoNotSell stays null unless the update carries doNotSell, in which case it
                    // is the opposite of the match; a match of true makes it false.
                    if (update.doNotSell) {
                        boolean negationResult = !matchResult;
                        isDoNotSell = negationResult;
                    }

                    // Because of the else-if, GDPR takes precedence over LGPD, so at most one of
                    // them is sent per update.
                    if (update.gdpr) {
                        ConsentOptions cleanupEvent = ConsentOptions.GDPR;
                        BigoAdSdk.setUserConsent(context2, cleanupEvent, matchResult);
                        Logger2 logger_wrapper = AdsConsentModule.ADS_CONSENT;
                        java.util.logging.Level fine_level = Level.FINE;
                        fine_level.getClass();
                        if (logger_wrapper.enabled) {
                            java.util.logging.Logger raw_logger = logger_wrapper.logger;
                            StringBuilder sb = new StringBuilder();
                            sb.append(selectedNetwork);
                            sb.append(" setPrivacy: setUserConsent(GDPR ");
                            sb.append(matchResult);
                            sb.append("), isDoNotSell(");
                            sb.append(isDoNotSell);
                            sb.append(')');
                            String msg = sb.toString();
                            raw_logger.log(fine_level, msg);
                        }
                    } else if (update.lgpd) {
                        ConsentOptions cleanupEvent = ConsentOptions.LGPD;
                        BigoAdSdk.setUserConsent(context2, cleanupEvent, matchResult);
                        Logger2 logger_wrapper = AdsConsentModule.ADS_CONSENT;
                        java.util.logging.Level fine_level = Level.FINE;
                        fine_level.getClass();
                        if (logger_wrapper.enabled) {
                            java.util.logging.Logger raw_logger = logger_wrapper.logger;
                            StringBuilder sb = new StringBuilder();
                            sb.append(selectedNetwork);
                            sb.append(" setPrivacy: setUserConsent(LGPD ");
                            sb.append(matchResult);
                            sb.append("), isDoNotSell(");
                            sb.append(isDoNotSell);
                            sb.append(')');
                            String msg = sb.toString();
                            raw_logger.log(fine_level, msg);
                        }
                    }

                    // Runs only when doNotSell was set, whether or not GDPR or LGPD was sent.
                    // Inverting isDoNotSell gives back the match result: doNotSell true with a
                    // match of true gives isDoNotSell false and CCPA consent true.
                    if (isDoNotSell != null) {
                        ConsentOptions cleanupEvent = ConsentOptions.CCPA;
                        boolean inverted = !isDoNotSell;
                        BigoAdSdk.setUserConsent(context2, cleanupEvent, inverted);
                    }
                    return unit;
                }

                case 6: {
                    SizedLayout sizedLayout = (SizedLayout) arg1;
                    MeasureParams measureParams = (MeasureParams) arg2;
                    LayoutMeasurer measurer = (LayoutMeasurer) value;

                    LayoutMeasurer.measure(measurer, sizedLayout, measureParams.constraints);
                    return unit;
                }

                case 7: {
                    PathItem pathItem = (PathItem) arg1;
                    AttributeValue attributeValue = (AttributeValue) arg2;
                    ScopeHolder holder = (ScopeHolder) value;
                    DrawScope canvas = (DrawScope) holder;

                    // begin is called on the scope before drawing. The trailing arguments 0.0F,
                    // null and 60 are passed to drawPathWithDefaults as they stand.
                    canvas.begin();
                    DrawScopeBridge.drawPathWithDefaults(canvas, pathItem, attributeValue, 0.0F,
                            null, 60);
                    return unit;
                }

                case 8: {
                    PathProvider pathProvider = (PathProvider) arg1;
                    AttributeValue attrValue = (AttributeValue) arg2;
                    ScopeHolder scopeHolder = (ScopeHolder) value;
                    DrawScope context_scope = (DrawScope) scopeHolder;

                    context_scope.begin();

                    // Unlike branch 7, the path is read from the provider each time the callback
                    // runs, so it reflects whatever path the provider holds at that moment.
                    PathItem path_source = pathProvider.path;
                    DrawScopeBridge.drawPathWithDefaults(context_scope, path_source, attrValue,
                            0.0F, null, 60);
                    return unit;
                }

                case 9: {
                    ConfigTriggerManager triggerManager = (ConfigTriggerManager) arg1;
                    Flag output = (Flag) arg2;
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) value;
                    editor.getClass();

                    // Every trigger in the metric map is given the same editor. Nothing here
                    // applies or commits that editor; that is left to whoever supplied it.
                    Collection values = triggerManager.getMetricMap().values();
                    values.getClass();

                    java.util.Iterator iterator = values.iterator();

                    while (iterator.hasNext()) {
                        LifetimeTrigger metric_entry = (LifetimeTrigger) iterator.next();
                        // resetLifetime is called before the OR below, so each trigger is reset
                        // even after an earlier one has already set output to true.
                        boolean reset_result = metric_entry.resetLifetime(editor);

                        if (reset_result) {
                            Logger2 logger_wrapper = TriggerLogs.LOGGER;
                            java.util.logging.Level fine_level = Level.FINE;
                            fine_level.getClass();
                            if (logger_wrapper.enabled) {
                                java.util.logging.Logger raw_logger = logger_wrapper.logger;
                                LogUtils.logValue("[ConfigTrigger] Reset lifetime value for ",
                                        metric_entry.getKey().name(), raw_logger, fine_level);
                            }
                        }

                        // output ends true if any trigger reported a reset. It is never set back
                        // to false here, so a true value from before this call also survives.
                        boolean previous_output = output.value;
                        boolean new_output = previous_output || reset_result;
                        output.value = new_output;
                    }
                    return unit;
                }

                case 10: {
                    String key = (String) arg1;
                    File file = (File) arg2;
                    String name = (String) value;

                    // The incoming name is only null-checked; the store is built from the captured
                    // key and file alone.
                    name.getClass();
                    KeyValueStore entry = new KeyValueStore(key, file);
                    return entry;
                }

                case 11: {
                    SequentialDispatcher.dispatch((AdapterBridge) arg1, (SequentialDispatcher) arg2, (List) value);
                    return unit;
                }

                case 12: {
                    String appId = (String) arg1;
                    AnalyticsConfig config = (AnalyticsConfig) arg2;
                    Request.Builder builder = (Request.Builder) value;

                    builder.getClass();

                    // An empty app id throws a plain Throwable, which the outer catch passes to
                    // the caller unchanged.
                    if (appId.length() == 0)
                        throw new Throwable("EasyAppId is missing");

                    // The request url combines the app id and the config's project id with a fixed
                    // path ending in a config file name.
                    String urlStr = Messages.format(
                            "https://s3-analytics-events.example/",
                            appId, "/", config.projectId, "/config.csv");
                    builder.url(urlStr);

                    SharedPreferencesWrapper prefDelegate = config.prefs;
                    SharedPreferences rawPrefs = prefDelegate.preferences;
                    // The stored etag from an earlier response is read with an empty default; the
                    // null guard keeps the check below from ever seeing null.
                    String etag = rawPrefs.getString("event_info_config_etag", "");

                    if (etag == null) etag = "";

                    boolean notEmpty = Closeables.isNotEmpty(etag);
                    // If-None-Match lets the server answer 304 Not Modified when the config has
                    // not changed. When no etag is stored, the header is omitted.
                    if (notEmpty) builder.header("If-None-Match", etag);
                    return unit;
                }

                case 13: {
                    QueryRunner queryRunner = (QueryRunner) arg1;
                    QueryArgs transformArgs = (QueryArgs) arg2;
                    StatementPreparer db = (StatementPreparer) value;
                    db.getClass();

                    // Runs the runner's delegate against the connection and returns whatever it
                    // yields.
                    Object queryResult = queryRunner.delegate.execute(db, transformArgs);
                    return queryResult;
                }

                case 14: {
                    String sql_for_bulk = (String) arg1;
                    Set selectionArgs = (Set) arg2;
                    StatementPreparer db = (StatementPreparer) value;
                    db.getClass();

                    // The statement is prepared once, and each set element is bound as a long at
                    // consecutive positions in the set's iteration order. For example, a set
                    // holding 7 and 9 binds 7 at position 1 and 9 at position 2. An element that
                    // is not a Number fails the cast.
                    StatementContract storeOperation = db.prepare(sql_for_bulk);
                    try {
                        java.util.Iterator arg_iter = selectionArgs.iterator();
                        while (arg_iter.hasNext()) {
                            Number arg_num = (Number) arg_iter.next();
                            long arg_value = arg_num.longValue();
                            // This always equals insert_index, because the +1 and -1 cancel.
                            int param_idx = insert_index + 1 - 1;
                            storeOperation.bindLong(param_idx, arg_value);
                            insert_index++;
                        }
                        storeOperation.execute();
                        // The result is the change count read from the connection right after
                        // execute, returned boxed as the branch's value.
                        return ViewFocusStorageUtils.changesCount(db);
                    } finally {
                        // Closing in finally releases the statement even when binding or execution
                        // throws.
                        storeOperation.close();
                    }
                }

                case 15: {
                    ExecutorSet executorSet = (ExecutorSet) arg1;
                    List events = (List) arg2;
                    StatementPreparer db = (StatementPreparer) value;
                    db.getClass();

                    EntityBinder defaultBinder = executorSet.defaultDispatcher;
                    Iterable eventList = (Iterable) events;

                    // A null list prepares no statement and the branch returns 0.
                    if (eventList != null) {
                        StatementContract deleteStmt = db.prepare(
                                "DELETE FROM `events` WHERE `id` = ?");
                        Throwable failure = null;
                        try {
                            java.util.Iterator event_iter = eventList.iterator();
                            while (event_iter.hasNext()) {
                                Object event_entry = event_iter.next();
                                // Null entries are skipped and add nothing to the count.
                                if (event_entry == null) continue;
                                defaultBinder.bind(deleteStmt, event_entry);
                                deleteStmt.execute();
                                // Resetting after each execute lets the same prepared statement be
                                // bound again for the next event. Changes are read per row and
                                // summed, so deleting three existing ids returns 3.
                                deleteStmt.reset();
                                int deleteChanges = ViewFocusStorageUtils.changesCount(db);
                                counter_accumulator += deleteChanges;
                            }
                        } catch (Throwable ex) {
                            // The failure is recorded before it is rethrown, so closeSafely
                            // receives it while still closing the statement.
                            failure = ex;
                            throw ex;
                        } finally {
                            SuspendHelper.closeSafely(deleteStmt, failure);
                        }
                    }
                    return counter_accumulator;
                }

                case 16: {
                    StateKey event_key = ((AdjustTracker) arg1).eventType;
                    EventRequest eventRequest = (EventRequest) arg2;
                    OptionalWrapper result = (OptionalWrapper) value;
                    Object resultValue = result.value;

                    // Any result that is not a Failure is treated as success and logged at INFO;
                    // the cast expects the success value to be Unit.
                    if (!(resultValue instanceof Failure)) {
                        Unit successResult = (Unit) resultValue;
                        Logger2 logger_wrapper = AnalyticsModuleHolder.INSTANCE;
                        java.util.logging.Level info_level = Level.INFO;
                        info_level.getClass();
                        if (logger_wrapper.enabled) {
                            java.util.logging.Logger raw_logger = logger_wrapper.logger;
                            String name = eventRequest.getName();
                            StringBuilder msg_builder = new StringBuilder();
                            msg_builder.append(event_key);
                            msg_builder.append(" EVENT ");
                            msg_builder.append(name);
                            msg_builder.append(" REGISTERED SUCCESSFULLY");
                            String sb = msg_builder.toString();
                            raw_logger.log(info_level, sb);
                        }
                    }

                    // When exceptionOrNull yields a throwable, the failure is logged at SEVERE
                    // with that throwable's message appended.
                    Throwable error = OptionalWrapper.exceptionOrNull(resultValue);
                    if (error != null) {
                        Logger2 logger_wrapper = AnalyticsModuleHolder.INSTANCE;
                        java.util.logging.Level severe_level = Level.SEVERE;
                        severe_level.getClass();
                        if (logger_wrapper.enabled) {
                            java.util.logging.Logger raw_logger = logger_wrapper.logger;
                            String name = eventRequest.getName();
                            String errorMsg = error.getMessage();
                            StringBuilder sb = new StringBuilder();
                            sb.append(event_key);
                            sb.append(" EVENT ");
                            sb.append(name);
                            sb.append(" NOT REGISTERED! ");
                            sb.append(errorMsg);
                            String final_msg = sb.toString();
                            raw_logger.log(severe_level, final_msg);
                        }
                    }
                    return unit;
                }

                case 17: {
                    SharedEventEmitter emitter = (SharedEventEmitter) arg1;
                    EmitPayload payload = (EmitPayload) arg2;
                    Throwable originalError = (Throwable) value;
                    // Same as branch 0 with a different payload type; the throwable is ignored.
                    emitter.tryEmit(payload);
                    return unit;
                }

                // Branches 18, 19 and 22 to 24 pass the captured objects and the value straight to
                // library static methods and return their results.
                case 18:
                    return Ge.q((Ge) arg1, (IronSourceData) arg2, (com.ironsource.ue) value);

                case 19:
                    return Ge.k((Ge) arg1, (Context) arg2, (com.ironsource.se) value);

                case 20: {
                    Context context_arg = (Context) arg1;
                    AdNetworkAdapter netAdapter = (AdapterHolder) arg2;
                    AdNetwork cleanupNetwork = netAdapter.network;
                    ConsentUpdate newState = (ConsentUpdate) value;
                    // Applies the same cookie-key rule as branch 2, but null-checks the update
                    // first.
                    newState.getClass();

                    SharedPreferences prefsRef = BillingAction.getPreferences(context_arg);
                    boolean conditionMet = newState.lgpd && !netAdapter.matchesNetwork(newState);

                    if (conditionMet) {
                        SharedPreferences.Editor edit_ref = prefsRef.edit();
                        edit_ref.putInt("gad_has_consent_for_cookies", 0);
                        edit_ref.apply();
                        Logger2 logger_wrapper = AdsConsentModule.ADS_CONSENT;
                        java.util.logging.Level fine_level = Level.FINE;
                        fine_level.getClass();
                        if (logger_wrapper.enabled) {
                            java.util.logging.Logger raw_logger = logger_wrapper.logger;
                            StringBuilder sb = new StringBuilder();
                            sb.append(cleanupNetwork);
                            sb.append(" sharedPreferences gad_has_consent_for_cookies = 0");
                            String msg = sb.toString();
                            raw_logger.log(fine_level, msg);
                        }
                    } else {
                        SharedPreferences.Editor edit_ref = prefsRef.edit();
                        edit_ref.remove("gad_has_consent_for_cookies");
                        edit_ref.apply();
                        Logger2 logger_wrapper = AdsConsentModule.ADS_CONSENT;
                        java.util.logging.Level fine_level = Level.FINE;
                        fine_level.getClass();
                        if (logger_wrapper.enabled) {
                            java.util.logging.Logger raw_logger = logger_wrapper.logger;
                            StringBuilder sb = new StringBuilder();
                            sb.append(cleanupNetwork);
                            sb.append(" sharedPreferences remove gad_has_consent_for_cookies");
                            String msg = sb.toString();
                            raw_logger.log(fine_level, msg);
                        }
                    }
                    return unit;
                }

                case 21: {
                    DelayedHost host = (DelayedHost) arg1;
                    DelayedTask task = (DelayedTask) arg2;
                    Throwable throwable = (Throwable) value;
                    // The throwable is not inspected. Completion of any kind removes the task from
                    // the host's handler, so a run of it that is still queued is dropped.
                    host.handler.removeCallbacks(task);
                    return unit;
                }

                case 22:
                    return Hd.a((Hd) arg1, (InMobiAdRequestStatus) arg2, (InMobiNative) value);

                case 23:
                    return Hd.a((Hd) arg1, (AdMetaInfo) arg2, (InMobiNative) value);

                case 24:
                    return Hd.a((Hd) arg1, (com.inmobi.media.sm) arg2, (InMobiNative) value);

                case 25: {
                    ListenerEntry entry = (ListenerEntry) arg2;
                    ListenerRegistry registry = (ListenerRegistry) arg1;
                    SettingsEvent event = (SettingsEvent) value;
                    // The entry is registered and the state set to true before the subscription is
                    // built; the event value is never read.
                    registry.subscriptions.add(entry);

                    MutableState stateHolder = registry.state;
                    Boolean activeFlag = Boolean.TRUE;
                    ((MutableStateImpl) stateHolder).setValue(activeFlag);

                    ListenerSubscription subscription = new ListenerSubscription(
                            registry, entry, (byte) 0);
                    return subscription;
                }

                case 26: {
                    AdContext2 context_value = (AdContext2) arg1;
                    AdapterBridge adapterBridge = (AdapterBridge) arg2;
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) value;
                    editor.getClass();

                    // Only ordinal 1 does work: it reads the stored count from the region
                    // detector's preference and writes it back plus one into the given editor, so
                    // 4 becomes 5. Ordinals 0 and 2 do nothing, and any other ordinal calls
                    // io.bidmachine.g.a() and returns null.
                    int ordinal_val = context_value.ordinal();

                    switch (ordinal_val) {
                        case 0:
                            break;
                        case 1:
                            ConsentManager2 consentSource = (ConsentManager2) adapterBridge.target;
                            RegionDetectorImpl detector_impl = (RegionDetectorImpl)
                                    consentSource.regionDetector;
                            detector_impl.getClass();

                            Preference3 pref = detector_impl.preference;

                            java.lang.Number storedNumber = (java.lang.Number) pref.read();
                            int storedValue = storedNumber.intValue();
                            int incrementedValue = storedValue + 1;

                            pref.write(editor, incrementedValue);
                            break;
                        case 2:
                            break;
                        default:
                            io.bidmachine.g.a();
                            return null;
                    }
                    return unit;
                }

                case 27: {
                    TypedAdLoader loader = (TypedAdLoader) arg1;
                    Context cleanupCtx = (Context) arg2;
                    ConsentUpdate incoming = (ConsentUpdate) value;
                    incoming.getClass();

                    // doNotSell is checked before lgpd, so an update with both flags runs only the
                    // doNotSell tasks. Those are a LoadTask of type 0 followed by a MultiTask of
                    // type 5, each through runSafely.
                    if (incoming.doNotSell) {
                        {
                            byte taskType = 0;
                            LoadTask task_ref = new LoadTask(cleanupCtx, loader, taskType);
                            TypedAdLoader.runSafely(task_ref);

                            MultiTask multi_task = new MultiTask(loader, incoming, cleanupCtx, (byte) 5);
                            TypedAdLoader.runSafely(multi_task);
                        }
                    } else if (incoming.lgpd) {
                        {
                            // An update with lgpd but not doNotSell runs a single DispatchTask of
                            // type 0x0b.
                            byte payloadType = 0x0b;
                            DispatchTask dispatchTask = new DispatchTask(loader, incoming, payloadType);
                            TypedAdLoader.runSafely(dispatchTask);
                        }
                    } else {
                        {
                            // With neither flag set, a single LoadTask of type 1 runs.
                            byte taskMode = 0x01;
                            LoadTask loadTask = new LoadTask(cleanupCtx, loader, taskMode);
                            TypedAdLoader.runSafely(loadTask);
                        }
                    }
                    return unit;
                }

                default: {
                    DeferredCollector collector = (DeferredCollector) arg1;
                    Deferred deferred = (Deferred) arg2;
                    // Records the deferred together with the incoming value in the collector's
                    // list; every opcode not matched above ends up here.
                    collector.entries.add(new DeferredEntry(deferred, value));
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
