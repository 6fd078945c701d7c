/*
 * Runs twenty-five coroutine bodies from one class, with the body chosen by kind. A call to invoke
 * builds a fresh instance through create that has the same kind and the first argument as its
 * payload, then runs invokeSuspend on that new instance. Many bodies turn the payload into JSON
 * and post a named event to CollectionFactory.handler. Others only log, hand the value to another
 * component, or answer a yes-or-no test on a state value. The payload field is the only
 * per-instance state, and create fills it in before the body reads it.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.lorrafen.billing.unity.BillingPlugin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

// Several suspend lambdas sharing one class; the kind picks the body.
public final class UnityEventCoroutine extends SuspendLambda implements BinaryInvoker {
    /**
     * Written only on instances made by create, so the instance that invoke is called on keeps its
     * payload and can be invoked again with new arguments.
     */
    public Object payload;

    /**
     * Selects the body in create, invoke and invokeSuspend; create keeps values 0 to 23 and maps
     * every other value to 24.
     */
    public final byte kind;

    /**
     * The arity goes to the superclass; create always passes 2, which matches invoke's pair of
     * payload and continuation.
     */
    public UnityEventCoroutine(int arity, Continuation completion, byte kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every branch does the same work: a new instance with the given continuation as
        // completion and obj as payload. Only the kind literal differs.
        switch (kind) {
            case 0:
                UnityEventCoroutine map = new UnityEventCoroutine(2, continuation, (byte) 0);
                map.payload = obj;
                return map;
        
            case 1:
                UnityEventCoroutine str = new UnityEventCoroutine(2, continuation, (byte) 1);
                str.payload = obj;
                return str;
        
            case 2:
                UnityEventCoroutine triple = new UnityEventCoroutine(2, continuation, (byte) 2);
                triple.payload = obj;
                return triple;
        
            case 3:
                UnityEventCoroutine agateStateType = new UnityEventCoroutine(2, continuation, (byte) 3);
                agateStateType.payload = obj;
                return agateStateType;
        
            case 4:
                UnityEventCoroutine viewStateType = new UnityEventCoroutine(2, continuation, (byte) 4);
                viewStateType.payload = obj;
                return viewStateType;
        
            case 5:
                UnityEventCoroutine activityStateType = new UnityEventCoroutine(2, continuation, (byte) 5);
                activityStateType.payload = obj;
                return activityStateType;
        
            case 6:
                UnityEventCoroutine list = new UnityEventCoroutine(2, continuation, (byte) 6);
                list.payload = obj;
                return list;
        
            case 7:
                UnityEventCoroutine billingEvent = new UnityEventCoroutine(2, continuation, (byte) 7);
                billingEvent.payload = obj;
                return billingEvent;
        
            case 8:
                UnityEventCoroutine mediaStateType = new UnityEventCoroutine(2, continuation, (byte) 8);
                mediaStateType.payload = obj;
                return mediaStateType;
        
            case 9:
                UnityEventCoroutine unit = new UnityEventCoroutine(2, continuation, (byte) 9);
                unit.payload = obj;
                return unit;
        
            case 10:
                UnityEventCoroutine fragmentStateType = new UnityEventCoroutine(2, continuation, (byte) 10);
                fragmentStateType.payload = obj;
                return fragmentStateType;
        
            case 11:
                UnityEventCoroutine flagHolderType = new UnityEventCoroutine(2, continuation, (byte) 11);
                flagHolderType.payload = obj;
                return flagHolderType;
        
            case 12:
                UnityEventCoroutine adEvent = new UnityEventCoroutine(2, continuation, (byte) 12);
                adEvent.payload = obj;
                return adEvent;
        
            case 13:
                UnityEventCoroutine str2 = new UnityEventCoroutine(2, continuation, (byte) 13);
                str2.payload = obj;
                return str2;
        
            case 14:
                UnityEventCoroutine codeEvent = new UnityEventCoroutine(2, continuation, (byte) 14);
                codeEvent.payload = obj;
                return codeEvent;
            case 15: {
                UnityEventCoroutine sessionSnapshot = new UnityEventCoroutine(2, continuation, (byte) 15);
                sessionSnapshot.payload = obj;
                return sessionSnapshot;
            }
        
            case 16:
                UnityEventCoroutine str3 = new UnityEventCoroutine(2, continuation, (byte) 16);
                str3.payload = obj;
                return str3;
        
            case 17:
                UnityEventCoroutine str4 = new UnityEventCoroutine(2, continuation, (byte) 17);
                str4.payload = obj;
                return str4;
        
            case 18:
                UnityEventCoroutine shutdownStateType = new UnityEventCoroutine(2, continuation, (byte) 18);
                shutdownStateType.payload = obj;
                return shutdownStateType;
        
            case 19:
                UnityEventCoroutine str5 = new UnityEventCoroutine(2, continuation, (byte) 19);
                str5.payload = obj;
                return str5;
        
            case 20:
                UnityEventCoroutine adEvent2 = new UnityEventCoroutine(2, continuation, (byte) 20);
                adEvent2.payload = obj;
                return adEvent2;
        
            case 21:
                UnityEventCoroutine serverEventsConfig = new UnityEventCoroutine(2, continuation, (byte) 21);
                serverEventsConfig.payload = obj;
                return serverEventsConfig;
        
            case 22:
                UnityEventCoroutine codeEvent2 = new UnityEventCoroutine(2, continuation, (byte) 22);
                codeEvent2.payload = obj;
                return codeEvent2;
        
            case 23:
                UnityEventCoroutine startStateType = new UnityEventCoroutine(2, continuation, (byte) 23);
                startStateType.payload = obj;
                return startStateType;
        
            // Kind 24 and any unlisted value land here, so a stray kind runs the last body, the
            // STARTED-or-MERGED test.
            default:
                UnityEventCoroutine sessionSnapshot2 = new UnityEventCoroutine(2, continuation, (byte) 24);
                sessionSnapshot2.payload = obj;
                return sessionSnapshot2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the first argument to the type its body expects, so a wrong type
        // throws ClassCastException before any work. It then runs the new instance's body with
        // Unit as the resumed value.
        switch (kind) {
            case 0:
        
                Map p = (Map) obj;
                Continuation continuation = (Continuation) obj2;
                ((UnityEventCoroutine) create(p, continuation)).invokeSuspend(Unit.INSTANCE);
                // Branches that return Unit.INSTANCE discard the body's result; their bodies
                // return Unit after their side effects anyway.
                return Unit.INSTANCE;
        
            case 1:
        
                String p2 = (String) obj;
                Continuation continuation2 = (Continuation) obj2;
                ((UnityEventCoroutine) create(p2, continuation2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        
            case 2:
        
                ValueTriple p3 = (ValueTriple) obj;
                Continuation continuation3 = (Continuation) obj2;
                ((UnityEventCoroutine) create(p3, continuation3)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        
            case 3:
        
                AgateStateType p4 = (AgateStateType) obj;
                Continuation continuation4 = (Continuation) obj2;
                ((UnityEventCoroutine) create(p4, continuation4)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        
            case 4:
        
                ViewStateType p5 = (ViewStateType) obj;
                Continuation continuation5 = (Continuation) obj2;
                // Kinds 4, 5, 10, 11, 12, 18, 20, 22, 23 and 24 return the body's own result, such
                // as a boxed Boolean or a built object, instead of Unit.
                return ((UnityEventCoroutine) create(p5, continuation5)).invokeSuspend(Unit.INSTANCE);
        
            case 5:
        
                ActivityStateType p6 = (ActivityStateType) obj;
                Continuation continuation6 = (Continuation) obj2;
                return ((UnityEventCoroutine) create(p6, continuation6)).invokeSuspend(Unit.INSTANCE);
        
            case 6:
        
                List p7 = (List) obj;
                Continuation continuation7 = (Continuation) obj2;
                ((UnityEventCoroutine) create(p7, continuation7)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        
            case 7:
        
                BillingEvent p8 = (BillingEvent) obj;
                Continuation continuation8 = (Continuation) obj2;
                ((UnityEventCoroutine) create(p8, continuation8)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        
            case 8:
        
                MediaStateType p9 = (MediaStateType) obj;
                Continuation continuation9 = (Continuation) obj2;
                ((UnityEventCoroutine) create(p9, continuation9)).invokeSuspend(Unit.INSTANCE);
                return null;
        
            case 9:
        
                // There is no cast here because the body uses the payload only inside string
                // concatenation.
                Continuation continuation10 = (Continuation) obj2;
                ((UnityEventCoroutine) create(obj, continuation10)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        
            case 10:
        
                FragmentStateType p11 = (FragmentStateType) obj;
                Continuation continuation11 = (Continuation) obj2;
                return ((UnityEventCoroutine) create(p11, continuation11)).invokeSuspend(Unit.INSTANCE);
        
            case 11:
        
                FlagHolderType p12 = (FlagHolderType) obj;
                Continuation continuation12 = (Continuation) obj2;
                return ((UnityEventCoroutine) create(p12, continuation12)).invokeSuspend(Unit.INSTANCE);
        
            case 12:
        
                AdEvent p13 = (AdEvent) obj;
                Continuation continuation13 = (Continuation) obj2;
                return ((UnityEventCoroutine) create(p13, continuation13)).invokeSuspend(Unit.INSTANCE);
        
            case 13:
        
                String p14 = (String) obj;
                Continuation continuation14 = (Continuation) obj2;
                ((UnityEventCoroutine) create(p14, continuation14)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        
            case 14:
        
                CodeEvent p15 = (CodeEvent) obj;
                Continuation continuation15 = (Continuation) obj2;
                ((UnityEventCoroutine) create(p15, continuation15)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        
            case 15:
        
                SessionSnapshot p16 = (SessionSnapshot) obj;
                Continuation continuation16 = (Continuation) obj2;
                ((UnityEventCoroutine) create(p16, continuation16)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        
            case 16:
        
                String p17 = (String) obj;
                Continuation continuation17 = (Continuation) obj2;
                ((UnityEventCoroutine) create(p17, continuation17)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        
            case 17:
        
                String p18 = (String) obj;
                Continuation continuation18 = (Continuation) obj2;
                ((UnityEventCoroutine) create(p18, continuation18)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        
            case 18:
        
                ShutdownStateType p19 = (ShutdownStateType) obj;
                Continuation continuation19 = (Continuation) obj2;
                return ((UnityEventCoroutine) create(p19, continuation19)).invokeSuspend(Unit.INSTANCE);
        
            case 19:
        
                String p20 = (String) obj;
                Continuation continuation20 = (Continuation) obj2;
                ((UnityEventCoroutine) create(p20, continuation20)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        
            case 20:
        
                AdEvent2 p21 = (AdEvent2) obj;
                Continuation continuation21 = (Continuation) obj2;
                return ((UnityEventCoroutine) create(p21, continuation21)).invokeSuspend(Unit.INSTANCE);
        
            case 21:
        
                ServerEventsConfig p22 = (ServerEventsConfig) obj;
                Continuation continuation22 = (Continuation) obj2;
                ((UnityEventCoroutine) create(p22, continuation22)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        
            case 22:
        
                CodeEvent p23 = (CodeEvent) obj;
                Continuation continuation23 = (Continuation) obj2;
                return ((UnityEventCoroutine) create(p23, continuation23)).invokeSuspend(Unit.INSTANCE);
        
            case 23:
        
                StartStateType p24 = (StartStateType) obj;
                Continuation continuation24 = (Continuation) obj2;
                return ((UnityEventCoroutine) create(p24, continuation24)).invokeSuspend(Unit.INSTANCE);
        
            default:
        
                SessionSnapshot p25 = (SessionSnapshot) obj;
                Continuation continuation25 = (Continuation) obj2;
                return ((UnityEventCoroutine) create(p25, continuation25)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every body first passes the resumed value to ResultKt.throwOnFailure, so its side
        // effects start only after that check.
        switch (kind) {
            case 0: {
                Map data = (Map) payload;
                ResultKt.throwOnFailure(obj);
                Logger2 logger = AbTestLog.log;
                Level level = Level.FINE;
                // The message string is built only when the logger is enabled, so disabled logging
                // costs no concatenation.
                if (logger.enabled) {
                    logger.logger.log(level, "Sending a/b tests to Unity (EABTestUpdated): " + data);
                }
                HashMap abTests = new HashMap();
                // Keys and values are cast to String, so a map holding other types throws
                // ClassCastException here before anything is posted; an empty map yields "{}".
                for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
                    abTests.put((String) entry.getKey(), (String) entry.getValue());
                }
                // HashMap iteration order is unspecified, so the key order in the JSON text can
                // differ from the input map's order.
                String str = new JSONObject(abTests).toString();
        
                // Every posting body uses the same shape: a HandlerRunnable with tag 0, an event
                // name and the JSON text.
                HandlerRunnable message = new HandlerRunnable((byte) 0, "EABTestUpdated", str);
                Handler handler = CollectionFactory.handler;
                // While the handler is not set, the event is dropped with no error and the body
                // still returns Unit; once it is set, the post runs the runnable on that handler's
                // looper thread.
                if (handler != null) {
                    handler.post(message);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String data2 = (String) payload;
                ResultKt.throwOnFailure(obj);
                Logger2 logger = BillingLog.log;
                Level level = Level.FINE;
                if (logger.enabled) {
                    LogFormat.logJoined("Acknowledged: ", data2, logger.logger, level);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ValueTriple data3 = (ValueTriple) payload;
                ResultKt.throwOnFailure(obj);
                // Each booleanValue call throws NullPointerException if that element of the triple
                // is null, before the map is built; the boxed values themselves go into the map.
                Boolean bool = (Boolean) data3.first;
                bool.booleanValue();
                Boolean bool2 = (Boolean) data3.second;
                bool2.booleanValue();
                Boolean bool3 = (Boolean) data3.third;
                bool3.booleanValue();
                HashMap adsStatus = new HashMap();
                adsStatus.put("banner_enabled", bool);
                adsStatus.put("interstitial_enabled", bool2);
                // Example: the triple (true, false, true) posts EAAdsStatusChanged with
                // banner_enabled true, interstitial_enabled false and rewarded_enabled true.
                adsStatus.put("rewarded_enabled", bool3);
                String str2 = new JSONObject(adsStatus).toString();
        
                HandlerRunnable message2 = new HandlerRunnable((byte) 0, "EAAdsStatusChanged", str2);
                Handler handler2 = CollectionFactory.handler;
                if (handler2 != null) {
                    handler2.post(message2);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                AgateStateType data4 = (AgateStateType) payload;
                ResultKt.throwOnFailure(obj);
                Logger2 logger = AgateLog.log;
                Level level = Level.CONFIG;
                if (logger.enabled) {
                    logger.logger.log(level, "[Agate] AGate state: " + data4);
                }
                return Unit.INSTANCE;
            }
            case 4:
                ViewStateType data5 = (ViewStateType) payload;
                ResultKt.throwOnFailure(obj);
                // Gives a boxed true for every view state except DESTROYED.
                return data5 != ViewStateType.DESTROYED;
            case 5:
                ActivityStateType data6 = (ActivityStateType) payload;
                ResultKt.throwOnFailure(obj);
                // Gives true unless the state is a DestroyedActivityState instance.
                return !(data6 instanceof DestroyedActivityState);
            case 6: {
                List data7 = (List) payload;
                ResultKt.throwOnFailure(obj);
                BillingPlugin plugin = BillingPlugin.INSTANCE;
                Object outcome;
                // Everything in this try, including the null check on the list, is caught as a
                // Throwable and recorded as a ResultFailure, so this body does not throw from
                // here; the failure is logged below.
                try {
                    HashMap purchases = new HashMap();
                    data7.getClass();
                    JSONArray array = new JSONArray();
                    for (Purchase purchase : (List<Purchase>) data7) {
                        String originalJson = purchase.getOriginalJson();
                        JSONObject json;
                        // A purchase whose original JSON does not parse becomes an empty object,
                        // so the array keeps the list's length; for example, two purchases with a
                        // malformed second one give [{...}, {}].
                        try {
                            json = new JSONObject(originalJson);
                        }
                        catch (Exception e) {
                            json = new JSONObject();
                        }
                        array.put(json);
                    }
                    // The array is sent under a single "purchases" key as
                    // ESUpdateTransactionsFinished.
                    purchases.put("purchases", array);
                    String purchasesJson = new JSONObject(purchases).toString();
                    HandlerRunnable message3 = new HandlerRunnable((byte) 0, "ESUpdateTransactionsFinished", purchasesJson);
                    Handler handler3 = CollectionFactory.handler;
                    if (handler3 != null) {
                        handler3.post(message3);
                    }
                    outcome = Unit.INSTANCE;
                } catch (Throwable t) {
                    outcome = new ResultFailure(t);
                }
                // When exceptionOrNull yields a throwable, it is logged at SEVERE with its stack
                // trace, using an empty string when the message is null.
                Throwable failure = OptionalWrapper.exceptionOrNull(outcome);
                if (failure != null) {
                    Logger2 logger = BillingLog.log;
                    Level level = Level.SEVERE;
                    if (logger.enabled) {
                        Logger julLogger = logger.logger;
                        String message = failure.getMessage();
                        julLogger.log(level, message != null ? message : "", failure);
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                BillingEvent data8 = (BillingEvent) payload;
                ResultKt.throwOnFailure(obj);
                BillingPlugin plugin = BillingPlugin.INSTANCE;
                Object outcome;
                try {
                    // Calling getClass on the singleton is a null check inside the try, so a
                    // missing instance is logged like any other failure.
                    plugin.getClass();
                    // Conversion and sending happen in one step; a throwable from either goes to
                    // the SEVERE log and never reaches the caller.
                    plugin.convertResult(data8).send();
                    outcome = Unit.INSTANCE;
                } catch (Throwable t) {
                    outcome = new ResultFailure(t);
                }
                Throwable failure = OptionalWrapper.exceptionOrNull(outcome);
                if (failure != null) {
                    Logger2 logger = BillingLog.log;
                    Level level = Level.SEVERE;
                    if (logger.enabled) {
                        Logger julLogger = logger.logger;
                        String message2 = failure.getMessage();
                        julLogger.log(level, message2 != null ? message2 : "", failure);
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ResultKt.throwOnFailure(obj);
                // Looks up MediaEventListener.KEY in the attributes of the current state's source,
                // and calls JsonErrors.fail only when that attribute is present. Otherwise the
                // body returns null.
                if (((MediaStateType) payload).current().source().getAttributes().find(MediaEventListener.KEY) != null) {
                    JsonErrors.fail();
                }
                return null;
            }
            case 9: {
                Object config = payload;
                ResultKt.throwOnFailure(obj);
                Logger2 logger = CrossPromoLog.log;
                Level level = Level.FINE;
                if (logger.enabled) {
                    // String.valueOf on a Class gives its "class" plus fully qualified name form,
                    // and the config follows on a new line.
                    logger.logger.log(level, "Sending CrossPromoConfig to: " + String.valueOf(CrossPromoReceiver.class) + "\n" + config);
                }
                return Unit.INSTANCE;
            }
            case 10:
                ResultKt.throwOnFailure(obj);
                // Gives true unless the fragment state is a FinishedFragmentState.
                return !(((FragmentStateType) payload) instanceof FinishedFragmentState);
            case 11:
                ResultKt.throwOnFailure(obj);
                // Returns the holder's flag as a boxed Boolean.
                return ((FlagHolderType) payload).flag;
            case 12:
                AdEvent data11 = (AdEvent) payload;
                ResultKt.throwOnFailure(obj);
                // Gives true for any AdEvent except DESTROYED.
                return data11 != AdEvent.DESTROYED;
            case 13: {
                String state = (String) payload;
                ResultKt.throwOnFailure(obj);
                HashMap appState = new HashMap();
                appState.put("state", state);
                // Example: a state string s posts ELApplicationStateChanged with the single entry
                // state = s.
                String app_state = new JSONObject(appState).toString();
                HandlerRunnable message4 = new HandlerRunnable((byte) 0, "ELApplicationStateChanged", app_state);
                Handler handler4 = CollectionFactory.handler;
                if (handler4 != null) {
                    handler4.post(message4);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                CodeEvent event = (CodeEvent) payload;
                ResultKt.throwOnFailure(obj);
                int i = event.stateCode;
                String session_state = "UNKNOWN";
                // Codes 101 to 104 map to names, and any other code keeps "UNKNOWN" but is still
                // posted. For example, code 103 with id 7 sends id 7 and state "merged".
                switch (i) {
                    case 101: session_state = "started"; break;
                    case 102: session_state = "may_stop"; break;
                    case 103: session_state = "merged"; break;
                    case 104: session_state = "stopped"; break;
                }
                HashMap sessionState = new HashMap();
                int session_id = event.id;
                sessionState.put("id", session_id);
                sessionState.put("state", session_state);
                String eLSessionStateChanged = new JSONObject(sessionState).toString();
        
                HandlerRunnable message5 = new HandlerRunnable((byte) 0, "ELSessionStateChanged", eLSessionStateChanged);
                Handler handler5 = CollectionFactory.handler;
                if (handler5 != null) {
                    handler5.post(message5);
                }
        
                return Unit.INSTANCE;
            }
            case 15: {
                SessionSnapshot data13 = (SessionSnapshot) payload;
                ResultKt.throwOnFailure(obj);
                String nsState;
                // The mapping goes by ordinal, so reordering the enum changes the names sent; here
                // ordinal 1 is merged and 2 is may_stop, unlike the numeric codes in kind 14.
                switch (data13.state.ordinal()) {
                    case 0: nsState = "started"; break;
                    case 1: nsState = "merged"; break;
                    case 2: nsState = "may_stop"; break;
                    case 3: nsState = "stopped"; break;
                    default:
                        // Any other ordinal calls the external helper and returns null without
                        // posting.
                        io.bidmachine.g.a();
                        return null;
                }
                HashMap sessionNsState = new HashMap();
                // The id comes from getIdIfEnabled, not from a plain field read.
                int sessionId = data13.getIdIfEnabled();
                sessionNsState.put("id", sessionId);
                sessionNsState.put("state", nsState);
                String str3 = new JSONObject(sessionNsState).toString();
        
                HandlerRunnable message6 = new HandlerRunnable((byte) 0, "ELSessionNsStateChanged", str3);
                Handler handler6 = CollectionFactory.handler;
                if (handler6 != null) {
                    handler6.post(message6);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                String data14 = (String) payload;
                ResultKt.throwOnFailure(obj);
                ErrorReporter errorReporter = ErrorReporter.instance;
                // getClass throws NullPointerException on a null string before the initialization
                // check.
                data14.getClass();
                // Nothing is recorded until the reporter is initialized; strings arriving earlier
                // are dropped, not queued here.
                if (ErrorReporter.initialized.get()) {
                    // The string is handed to the recorder's background dispatcher as a
                    // RecorderTask with tag 8 instead of being recorded on this path.
                    ErrorRecorder recorder = ErrorReporterComponent.get().recorder;
                    ((TaskExecutor2) recorder.dispatchers.background).enqueue(new RecorderTask(recorder, data14, (byte) 8));
                }
                return Unit.INSTANCE;
            }
            case 17: {
                String data16 = (String) payload;
                ResultKt.throwOnFailure(obj);
                HashMap dialogState = new HashMap();
                // Same single-key shape as kind 13, but sent as ERDialogStateChanged.
                dialogState.put("state", data16);
                String er_dialog_state = new JSONObject(dialogState).toString();
        
                HandlerRunnable message7 = new HandlerRunnable((byte) 0, "ERDialogStateChanged", er_dialog_state);
                Handler handler7 = CollectionFactory.handler;
                if (handler7 != null) {
                    handler7.post(message7);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ShutdownStateType data17 = (ShutdownStateType) payload;
                ResultKt.throwOnFailure(obj);
                // Gives true only for ShutDown, the reverse of the other state tests, which give
                // false for one state.
                return data17 == ShutdownStateType.ShutDown;
            }
            case 19: {
                ResultKt.throwOnFailure(obj);
                // Logged at error level through android.util.Log with the payload appended;
                // nothing is posted.
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + (String) payload);
                return Unit.INSTANCE;
            }
            case 20: {
                AdEvent2 data19 = (AdEvent2) payload;
                ResultKt.throwOnFailure(obj);
                // Gives true unless the event is DESTROYED.
                return data19 != AdEvent2.DESTROYED;
            }
            case 21: {
                ServerEventsConfig data20 = (ServerEventsConfig) payload;
                ResultKt.throwOnFailure(obj);
                Logger2 logger3 = AnalyticsModuleHolder.log;
                Level level = Level.FINE;
                if (logger3.enabled) {
                    Logger julLogger = logger3.logger;
                    // Only the config's isEnabled flag is logged.
                    LogFlags.logFlag("[ServerEvents] Config is received, isEnabled: ", data20.isEnabled, julLogger, level);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                CodeEvent data21 = (CodeEvent) payload;
                ResultKt.throwOnFailure(obj);
                StateSource source = data21.stateSource;
                StateFlowWrapper wrapper = new StateFlowWrapper(source);
                // Wraps the event's state source and returns a new ContentFlowDispatcher with tag
                // 18, built from it and the event; invoke hands this object back to its caller.
                return new ContentFlowDispatcher(wrapper, data21, (byte) 18);
            }
            case 23:
                StartStateType data23 = (StartStateType) payload;
                ResultKt.throwOnFailure(obj);
                // Gives true for every StartStateType except START.
                return data23 != StartStateType.START;
            default: {
                SessionSnapshot data24 = (SessionSnapshot) payload;
                ResultKt.throwOnFailure(obj);
                // Gives true only for STARTED or MERGED; any other lifecycle state gives false.
                return data24.state == LifecycleStateType.STARTED || data24.state == LifecycleStateType.MERGED;
            }
        }
    }
}
