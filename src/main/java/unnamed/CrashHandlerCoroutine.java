/*
 * Runs one of two startup steps for a CrashMonitor as a Kotlin suspend lambda, chosen by the mode
 * byte. Mode 0 checks whether the last session left the session_interrupted flag set. If so, it
 * reads and deletes the stored crash details from AdsStabilityPreferences, passes them to the
 * CrashReporter, and then starts collecting the configuration flow into the handler. Mode 1
 * installs a CrashMonitor.ExceptionHandler as the default uncaught-exception handler, built around
 * whichever handler was in place before.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class CrashHandlerCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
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
                ((CrashHandlerCoroutine)create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            default:
            {
                ((CrashHandlerCoroutine)create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        switch (mode) {
            case 0:
            {
                ResultChecks.throwOnFailure(value);
                AdsStabilityPreferences stabilityPreferences = this.handler.stabilityStore;

                // Each stored value is read once and removed right away; failures are ignored.
                try {
                    SharedPreferences prefs = stabilityPreferences.preferences;
                    // The flag defaults to false, so a run with nothing stored reports nothing. It
                    // is removed and committed before reporting, so a failure later in this block
                    // still stops the same interruption from being seen on the next run.
                    boolean crashDetected = prefs.getBoolean("session_interrupted", false);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.remove("session_interrupted");
                    editor.commit();
                    if (crashDetected) {
                        CrashReporter reporter = this.handler.eventReporter;
                        SharedPreferences crashPrefs = stabilityPreferences.preferences;
                        // With no stored string, getString returns null and Gson.fromJson of a
                        // null string returns null, so the reporter can receive null JSON objects.
                        com.google.gson.JsonObject crashData = stabilityPreferences.getGson().fromJson(crashPrefs.getString("crash_data", null), com.google.gson.JsonObject.class);
                        SharedPreferences.Editor crashEditor = crashPrefs.edit();
                        crashEditor.remove("crash_data");
                        crashEditor.commit();
                        Gson gson = stabilityPreferences.getGson();
                        SharedPreferences memoryPrefs = stabilityPreferences.preferences;
                        com.google.gson.JsonObject crashMemoryData = gson.fromJson(memoryPrefs.getString("crash_memory_data", null), com.google.gson.JsonObject.class);
                        SharedPreferences.Editor memoryEditor = memoryPrefs.edit();
                        memoryEditor.remove("crash_memory_data");
                        memoryEditor.commit();
                        // popLoadState is called once per ad type, in banner, interstitial,
                        // rewarded order, matching the argument order of reportCrash.
                        AdLoadState bannerState = stabilityPreferences.popLoadState(AdType.BANNER);
                        AdLoadState interstitialState = stabilityPreferences.popLoadState(AdType.INTERSTITIAL);
                        AdLoadState rewardedState = stabilityPreferences.popLoadState(AdType.REWARDED);
                        SharedPreferences threadPrefs = stabilityPreferences.preferences;
                        int threadCount = threadPrefs.getInt("crash_thread_count", 0);
                        SharedPreferences.Editor threadEditor = threadPrefs.edit();
                        threadEditor.remove("crash_thread_count");
                        threadEditor.commit();
                        AdsStabilityPreferences.BooleanValue killedByAnr = stabilityPreferences.wasKilledByAnrInterceptor;
                        kotlin.reflect.KProperty[] properties = AdsStabilityPreferences.$$delegatedProperties;
                        // The ANR flag is read here, before the next line clears it; swapping the
                        // two lines would always report false.
                        reporter.reportCrash(crashData, crashMemoryData, bannerState, interstitialState, rewardedState, threadCount, killedByAnr.getValue(stabilityPreferences, properties[24]));
                        stabilityPreferences.wasKilledByAnrInterceptor.setValue(stabilityPreferences, properties[24], false);
                        // Records when this crash report was handled, in wall-clock milliseconds.
                        stabilityPreferences.lastCrashTimestamp.setValue(stabilityPreferences, properties[21], System.currentTimeMillis());
                    }
                } catch (Throwable ignored) {
                }

                kotlinx.coroutines.flow.Flow configFlow = this.handler.configSource;
                // Each configuration the flow emits is passed to setConfig on the handler; this
                // step runs even when the try block above failed.
                kotlinx.coroutines.flow.Flow mappedFlow = kotlinx.coroutines.flow.FlowKt.onEach(configFlow, this.handler::setConfig);
                // Launched with the ads scope rather than this block's own scope.
                CoroutineLauncher.launchIn(mappedFlow, AdsScope.scope);
                return kotlin.Unit.INSTANCE;
            }
            default:
            {
                ResultChecks.throwOnFailure(value);
                Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                // The earlier default handler is captured first so the new one can be built around
                // it; it is null if none was set.
                Thread.setDefaultUncaughtExceptionHandler(new CrashMonitor.ExceptionHandler(this.handler, previousHandler));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
