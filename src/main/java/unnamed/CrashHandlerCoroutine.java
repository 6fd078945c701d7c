package unnamed;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Coroutine body with two modes. Mode 0 reports any recorded interrupted session and then collects
 * config; any other mode installs a default uncaught-exception handler.
 */
public final class CrashHandlerCoroutine extends SuspendBlock implements SuspendFunction2 {
    public final byte mode;
    public final CrashMonitor handler;

    public CrashHandlerCoroutine(CrashMonitor handler, kotlin.coroutines.Continuation completion, byte mode)
    {
        super(2, completion);
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The mode is carried over, so the new block runs the same branch.
        switch (mode) {
            case 0:
            {
                return new CrashHandlerCoroutine(this.handler, completion, (byte)0);
            }
            default:
            {
                return new CrashHandlerCoroutine(this.handler, completion, (byte)1);
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (mode) {
            case 0:
            {
                ((CrashHandlerCoroutine)create((ScopeHandle)scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            default:
            {
                ((CrashHandlerCoroutine)create((ScopeHandle)scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        switch (mode) {
            case 0:
            {
                ResultChecks.checkResult(value);
                AdsStabilityPreferences stabilityPreferences = (AdsStabilityPreferences) this.handler.stabilityStore;

                // Each stored value is read once and removed right away; failures are ignored.
                try {
                    SharedPreferences prefs = stabilityPreferences.preferences;
                    // commit() writes synchronously, so the flag is cleared before reporting
                    // starts. A throw later on does not cause a second report next time.
                    boolean crashDetected = prefs.getBoolean("session_interrupted", false);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.remove("session_interrupted");
                    editor.commit();
                    if (crashDetected) {
                        RateEvent rateEvent = (RateEvent) this.handler.eventReporter;
                        SharedPreferences crashPrefs = stabilityPreferences.preferences;
                        // A missing key gives null JSON, which Gson turns into null; the report
                        // still goes ahead with that null.
                        CrashEvent crashData = stabilityPreferences.getGson().fromJson(crashPrefs.getString("crash_data", null), CrashEvent.class);
                        SharedPreferences.Editor crashEditor = crashPrefs.edit();
                        crashEditor.remove("crash_data");
                        crashEditor.commit();
                        Gson gson = stabilityPreferences.getGson();
                        SharedPreferences memoryPrefs = stabilityPreferences.preferences;
                        CrashMemoryData crashMemoryData = gson.fromJson(memoryPrefs.getString("crash_memory_data", null), CrashMemoryData.class);
                        SharedPreferences.Editor memoryEditor = memoryPrefs.edit();
                        memoryEditor.remove("crash_memory_data");
                        memoryEditor.commit();
                        AdLoadState bannerState = stabilityPreferences.popLoadState(AdContext2.BANNER);
                        AdLoadState interstitialState = stabilityPreferences.popLoadState(AdContext2.INTERSTITIAL);
                        AdLoadState rewardedState = stabilityPreferences.popLoadState(AdContext2.REWARDED);
                        SharedPreferences threadPrefs = stabilityPreferences.preferences;
                        // Defaults to 0 when no thread count was stored.
                        int threadCount = threadPrefs.getInt("crash_thread_count", 0);
                        SharedPreferences.Editor threadEditor = threadPrefs.edit();
                        threadEditor.remove("crash_thread_count");
                        threadEditor.commit();
                        BooleanPreference killedByAnr = stabilityPreferences.wasKilledByAnrInterceptor;
                        PropertyReference[] properties = AdsStabilityPreferences.$$delegatedProperties;
                        // Indices 24 and 21 must match the order of
                        // AdsStabilityPreferences.$$delegatedProperties.
                        rateEvent.reportCrash(crashData, crashMemoryData, bannerState, interstitialState, rewardedState, threadCount, killedByAnr.getValue(stabilityPreferences, properties[24]));
                        // The ANR flag goes into the report first and is reset to false only
                        // afterwards.
                        stabilityPreferences.wasKilledByAnrInterceptor.setValue(stabilityPreferences, properties[24], false);
                        long currentTimeMillis = System.currentTimeMillis();
                        // Stored only after reportCrash returns; if reporting throws, the catch
                        // skips this.
                        stabilityPreferences.lastCrashTimestamp.setValue(stabilityPreferences, properties[21], currentTimeMillis);
                    }
                } catch (Throwable ignored) {
                }

                // Runs whether or not the block above succeeded, because its throwables are
                // swallowed.
                Flow3 configFlow = ((TypedHolder) this.handler.configSource).fetch(true);
                Flow3 mappedFlow = FlowUtilsKt.wrap(new FlowTransformAdapter(configFlow, (byte)1));
                CoroutineLambda consumer = new CoroutineLambda(this.handler, (kotlin.coroutines.Continuation)null, (byte)28);
                // Launched with AppScopes.defaultScope rather than this block's own scope.
                CoroutineLauncher.launch(new ChannelLauncher(mappedFlow, consumer, (byte)3), AppScopes.defaultScope);
                return kotlin.Unit.INSTANCE;
            }
            default:
            {
                ResultChecks.checkResult(value);
                // The previous handler is captured before the replacement and handed to the new
                // one.
                Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler((Thread.UncaughtExceptionHandler)(new CrashExceptionHandler(this.handler, previousHandler)));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
