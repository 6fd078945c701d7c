/*
 * A single coroutine-lambda class that stands in for twenty small suspend blocks, each picked by a
 * byte tag set at construction. A caller invokes it with a receiver and a continuation; invoke
 * asks create for a fresh instance with the same tag, then runs invokeSuspend on that copy with
 * Unit as the resume value. Most blocks only log a fixed message when their log channel is
 * enabled. The others post a purchase-failure event to the main handler, build a Gson instance,
 * return the thread's Choreographer, start TikTok tracking, or hide or show the status bar of the
 * current Unity activity. No state is shared between instances apart from the tag.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.view.Choreographer;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.google.android.gms.internal.ads.zzgca;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tiktok.TikTokBusinessSdk;
import com.unity3d.player.UnityPlayer;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Each instance runs exactly one block, chosen by classId; there are no suspension points, so
 * every invokeSuspend call finishes in one pass.
 */
public final class CoroutineStateLauncher extends SuspendLambda implements SuspendFunction2 {
    /**
     * Selects the block for invoke, create and invokeSuspend: 0 to 18 each have their own case,
     * and any other value falls to the default case.
     */
    public final byte classId;

    /**
     * i is the arity handed to SuspendLambda; create always passes 2, matching the
     * receiver-plus-continuation shape of invoke.
     */
    public CoroutineStateLauncher(int i, kotlin.coroutines.Continuation continuation, byte b) {
        super(i, continuation);
        this.classId = b;
    }

    /**
     * Casts the receiver to the type its block expects, so a receiver of the wrong type throws
     * ClassCastException before any work runs. The cast value goes to create, which ignores it.
     * Most cases drop the block's result and return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ((CoroutineStateLauncher) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // Returns the block's value instead of Unit; for tag 1 that is the calling
                // thread's Choreographer.
                return ((CoroutineStateLauncher) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((CoroutineStateLauncher) create((SharedFlowCollector) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                // Returns TRUE no matter what the block does, though block 2 also yields TRUE.
                return Boolean.TRUE;
            case 3:
                ((CoroutineStateLauncher) create((Unit) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((CoroutineStateLauncher) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((CoroutineStateLauncher) create((FlowCollector2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                return ((CoroutineStateLauncher) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                ((CoroutineStateLauncher) create((Unit) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((CoroutineStateLauncher) create((Unit) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                ((CoroutineStateLauncher) create((Unit) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                ((CoroutineStateLauncher) create((FlowCollector2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                ((CoroutineStateLauncher) create((Boolean) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                ((CoroutineStateLauncher) create((FlowCollector2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            // The receiver may be any Number; it is narrowed with intValue and boxed as an
            // Integer, so a Long of 5 becomes Integer 5. Large values are truncated by intValue.
            case 13:
                ((CoroutineStateLauncher) create(Integer.valueOf(((Number) obj).intValue()), (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                ((CoroutineStateLauncher) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                ((CoroutineStateLauncher) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                ((CoroutineStateLauncher) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                ((CoroutineStateLauncher) create((LifecycleOwner) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                ((CoroutineStateLauncher) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Covers tag 19 and any unlisted tag; it returns the value from the default block
                // of invokeSuspend.
                return ((CoroutineStateLauncher) create((zzgca) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Returns a new instance with the same tag and the given continuation, so repeated invocations
     * never share one instance. The receiver obj is not stored. An unlisted tag is normalised to
     * 19, which lands in the same default branch.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.classId) {
            case 0:
                return new CoroutineStateLauncher(2, continuation, (byte) 0);
            case 1:
                return new CoroutineStateLauncher(2, continuation, (byte) 1);
            case 2:
                return new CoroutineStateLauncher(2, continuation, (byte) 2);
            case 3:
                return new CoroutineStateLauncher(2, continuation, (byte) 3);
            case 4:
                return new CoroutineStateLauncher(2, continuation, (byte) 4);
            case 5:
                return new CoroutineStateLauncher(2, continuation, (byte) 5);
            case 6:
                return new CoroutineStateLauncher(2, continuation, (byte) 6);
            case 7:
                return new CoroutineStateLauncher(2, continuation, (byte) 7);
            case 8:
                return new CoroutineStateLauncher(2, continuation, (byte) 8);
            case 9:
                return new CoroutineStateLauncher(2, continuation, (byte) 9);
            case 10:
                return new CoroutineStateLauncher(2, continuation, (byte) 10);
            case 11:
                return new CoroutineStateLauncher(2, continuation, (byte) 11);
            case 12:
                return new CoroutineStateLauncher(2, continuation, (byte) 12);
            case 13:
                return new CoroutineStateLauncher(2, continuation, (byte) 13);
            case 14:
                return new CoroutineStateLauncher(2, continuation, (byte) 14);
            case 15:
                return new CoroutineStateLauncher(2, continuation, (byte) 15);
            case 16:
                return new CoroutineStateLauncher(2, continuation, (byte) 16);
            case 17:
                return new CoroutineStateLauncher(2, continuation, (byte) 17);
            case 18:
                return new CoroutineStateLauncher(2, continuation, (byte) 18);
            default:
                return new CoroutineStateLauncher(2, continuation, (byte) 19);
        }
    }

    /**
     * Runs the block for classId. Every case first passes the resume value to ResultKt.checkResult
     * before doing its own work, then returns either Unit or a value the caller of invoke may pass
     * on.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // Shared by blocks 15 and 16; each assigns it inside its own try before reading it.
        Activity currentActivity;
        switch (this.classId) {
            case 0: {
                ResultKt.checkResult(obj);
                List list = Collections.unmodifiableList(AppRuntime.asList(new String[]{"ADMOB_MAX_ADAPTER_VERSION = 25.4.0.0",
                        "ADMOB_VERSION = 25.4.0", "AD_QUALITY_SDK_VERSION = 9.9.0",
                        "AMAZON_ADMOB_ADAPTER_VERSION = 6.0.0", "AMAZON_INMOBI_APS_ADAPTER_VERSION = 2.0.1",
                        "AMAZON_LP_ADAPTER_VERSION = 5.2.0", "AMAZON_MAX_ADAPTER_VERSION = 12.0.3.0",
                        "AMAZON_VERSION = 12.0.3", "APPLOVIN_LP_ADAPTER_VERSION = 5.9.0",
                        "APPLOVIN_VERSION = 13.6.4", "BIDMACHINE_ADMOB_ADAPTER_VERSION = 3.8.0.0",
                        "BIDMACHINE_LP_ADAPTER_VERSION = 5.8.0", "BIDMACHINE_MAX_ADAPTER_VERSION = 3.8.0.0",
                        "BIDMACHINE_MAX_CUSTOM_ADAPTER_VERSION = 3.8.0.0", "BIDMACHINE_VERSION = 3.8.0",
                        "BIGOADS_ADMOB_ADAPTER_VERSION = 6.0.0.0", "BIGOADS_LP_ADAPTER_VERSION = 5.12.0",
                        "BIGOADS_MAX_ADAPTER_VERSION = 6.0.1.0", "BIGOADS_MAX_CUSTOM_ADAPTER_VERSION = 6.0.1.0",
                        "BIGOADS_VERSION = 6.0.1", "CHARTBOOST_ADMOB_ADAPTER_VERSION = 9.14.0.0",
                        "CHARTBOOST_LP_ADAPTER_VERSION = 5.9.0", "CHARTBOOST_MAX_ADAPTER_VERSION = 9.14.1.0",
                        "CHARTBOOST_VERSION = 9.14.1", "CROSSPROMO_VERSION = 6.1.0-streamA.51-SNAPSHOT",
                        "FACEBOOK_ADMOB_ADAPTER_VERSION = 6.22.0.0", "FACEBOOK_LP_ADAPTER_VERSION = 5.4.0",
                        "FACEBOOK_MAX_ADAPTER_VERSION = 6.22.0.0", "FACEBOOK_VERSION = 6.22.0",
                        "GOOGLE_AD_MANAGER_MAX_ADAPTER_VERSION = 25.4.0.0",
                        "INMOBI_ADMOB_ADAPTER_VERSION = 11.4.1.1", "INMOBI_LP_ADAPTER_VERSION = 5.9.0",
                        "INMOBI_MAX_ADAPTER_VERSION = 11.4.1.2", "INMOBI_VERSION = 11.4.1",
                        "INNERACTIVE_ADMOB_ADAPTER_VERSION = 8.4.7.0", "INNERACTIVE_LP_ADAPTER_VERSION = 5.10.0",
                        "INNERACTIVE_MAX_ADAPTER_VERSION = 8.4.7.0", "INNERACTIVE_VERSION = 8.4.7",
                        "IRONSOURCE_ADMOB_ADAPTER_VERSION = 9.6.0.1", "IRONSOURCE_MAX_ADAPTER_VERSION = 9.6.0.0.0",
                        "IRONSOURCE_VERSION = 9.6.0", "HOUSESTUDIO_ADAPTER_VERSION = 1.9.1.0",
                        "HOUSESTUDIO_VERSION = 1.9.1", "MINTEGRAL_ADMOB_ADAPTER_VERSION = 17.1.81.0",
                        "MINTEGRAL_LP_ADAPTER_VERSION = 5.21.0", "MINTEGRAL_MAX_ADAPTER_VERSION = 17.1.81.0",
                        "MINTEGRAL_VERSION = 17.1.81", "MOLOCO_ADMOB_ADAPTER_VERSION = 4.12.0.1",
                        "MOLOCO_LP_ADAPTER_VERSION = 5.17.0", "MOLOCO_MAX_ADAPTER_VERSION = 4.12.0.0",
                        "MOLOCO_VERSION = 4.12.0", "OGURY_LP_ADAPTER_VERSION = 5.5.0",
                        "OGURY_MAX_ADAPTER_VERSION = 6.3.1.0", "OGURY_VERSION = 6.3.1",
                        "PUBNATIVE_LP_ADAPTER_VERSION = 5.8.0", "PUBNATIVE_LP_CUSTOM_ADAPTER_VERSION = 3.9.2",
                        "PUBNATIVE_MAX_BIDDING_ADAPTER_VERSION = 3.9.2.0",
                        "PUBNATIVE_MAX_WATERFALL_ADAPTER_VERSION = 3.9.2.0", "PUBNATIVE_VERSION = 3.9.2",
                        "SMAATO_LP_ADAPTER_VERSION = 5.6.0", "SMAATO_MAX_ADAPTER_VERSION = 23.2.2.0",
                        "SMAATO_VERSION = 23.2.2", "TIKTOK_ADMOB_ADAPTER_VERSION = 8.3.0.3.0",
                        "TIKTOK_LP_ADAPTER_VERSION = 5.23.0", "TIKTOK_MAX_ADAPTER_VERSION = 8.3.0.3.0",
                        "TIKTOK_VERSION = 8.3.0.3", "UNITY_ADMOB_ADAPTER_VERSION = 4.20.0.1",
                        "UNITY_LP_ADAPTER_VERSION = 5.12.0", "UNITY_MAX_ADAPTER_VERSION = 4.20.1.0",
                        "UNITY_VERSION = 4.20.1", "VUNGLE_ADMOB_ADAPTER_VERSION = 7.7.8.1",
                        "VUNGLE_LP_ADAPTER_VERSION = 5.14.0", "VUNGLE_MAX_ADAPTER_VERSION = 7.7.8.0",
                        "VUNGLE_VERSION = 7.7.8", "ZMATICOO_MAX_ADAPTER_VERSION = 2.0.7.1",
                        "ZMATICOO_VERSION = 2.0.7.1"}));
                // The list is a fixed literal, so this guard only matters if entries are removed;
                // with an empty list nothing is logged at all.
                if (!((Collection) list).isEmpty()) {
                    LogChannel log = AdsSdkLog.log;
                    Level level = Level.INFO;
                    // The header and one line per entry are built only when the channel is
                    // enabled, so a disabled log skips the string building entirely.
                    if (log.enabled) {
                        Logger logger = log.logger;
                        // One adapter version per line under a header
                        StringBuilder builder = new StringBuilder("ADAPTERS_VERSIONS\n");
                        for (String s : (List<String>) list) {
                            builder.append(s);
                            builder.append('\n');
                        }
                        logger.log(level, builder.toString());
                    }
                }
                return Unit.INSTANCE;
            }
            case 1:
                ResultKt.checkResult(obj);
                // Choreographer.getInstance returns the instance for the calling thread and throws
                // IllegalStateException if that thread has no Looper, so block 1 must run on a
                // Looper thread.
                return Choreographer.getInstance();
            case 2:
                ResultKt.checkResult(obj);
                return Boolean.TRUE;
            case 3:
                ResultKt.checkResult(obj);
                return Unit.INSTANCE;
            case 4: {
                ResultKt.checkResult(obj);
                HashMap map = new HashMap<>();
                // The map is empty, so the payload is always the JSON text {}.
                String json = new JSONObject(map).toString();
                // The event name and payload are bundled into a HandlerRunnable with tag 0, which
                // is later posted to the main thread.
                HandlerRunnable sender = new HandlerRunnable((byte) 0, "ESBuyFailed", json);
                Handler handler = AppRuntime.mainHandler;
                // When AppRuntime has no main handler yet, the event is dropped silently rather
                // than queued.
                if (handler != null) {
                    handler.post(sender);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ResultKt.checkResult(obj);
                LogChannel log = ServerTimeLogger.log;
                Level level = Level.INFO;
                if (log.enabled) {
                    log.logger.log(level, "[SERVER_DATE] Subscribe for server time updates");
                }
                return Unit.INSTANCE;
            }
            case 6:
                ResultKt.checkResult(obj);
                // Builds in two stages. An inner Gson knows the custom adapters for ServerDataType
                // and for the exact parameterized type List of ServerItemType. Its adapter for
                // ServerConfig is then registered on the outer builder, so the outer Gson
                // delegates ServerConfig parsing to the inner one. A plain List or a List of
                // another type is not matched by the list adapter.
                return new GsonBuilder().registerTypeAdapter(ServerConfig.class, new GsonBuilder().registerTypeAdapter(ServerDataType.class, new ServerDataTypeAdapter()).registerTypeAdapter(TypeToken.getParameterized(List.class, ServerItemType.class).getType(), new ServerItemTypeAdapter()).create().getAdapter(ServerConfig.class)).create();
            case 7: {
                ResultKt.checkResult(obj);
                LogChannel log = ServerEventsLog.log;
                Level level = Level.INFO;
                if (log.enabled) {
                    log.logger.log(level, "[FAIRFAX][UPLOADER][TRIGGER] Tick");
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ResultKt.checkResult(obj);
                LogChannel log = ServerEventsLog.log;
                Level level = Level.INFO;
                if (log.enabled) {
                    log.logger.log(level, "[FAIRFAX][UPLOADER][TRIGGER] BatchSize");
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ResultKt.checkResult(obj);
                LogChannel log = ServerEventsLog.log;
                Level level = Level.INFO;
                if (log.enabled) {
                    log.logger.log(level, "[FAIRFAX][UPLOADER][TRIGGER] Background");
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ResultKt.checkResult(obj);
                LogChannel log = ScreenshotsLogger.log;
                Level level = Level.FINE;
                if (log.enabled) {
                    log.logger.log(level, "Screenshots observer registered");
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ResultKt.checkResult(obj);
                LogChannel log = ServerEventsLog.log;
                Level level = Level.FINE;
                if (log.enabled) {
                    log.logger.log(level, "[ServerEvents] New session started, waiting for config");
                }
                return Unit.INSTANCE;
            }
            case 12:
                ResultKt.checkResult(obj);
                return Unit.INSTANCE;
            case 13: {
                ResultKt.checkResult(obj);
                LogChannel log = SyncLog.log;
                Level level = Level.CONFIG;
                if (log.enabled) {
                    log.logger.log(level, "[Sync] sync on session started required detected");
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ResultKt.checkResult(obj);
                // Tracking starts whether or not logging is enabled; only the log line that
                // follows depends on the channel.
                TikTokBusinessSdk.startTrack();
                LogChannel log = AdsSdkLog.log;
                Level level = Level.INFO;
                if (log.enabled) {
                    log.logger.log(level, "[FIRST_PARTY_DATA] [TikTokBusiness] startTrack");
                }
                return Unit.INSTANCE;
            }
            case 15:
                ResultKt.checkResult(obj);
                // Reading the Unity activity is wrapped in a try that catches Error as well as
                // Exception, so any failure, including a linkage error, leaves the activity null
                // and the block does nothing.
                try {
                    currentActivity = UnityPlayer.currentActivity;
                } catch (Error | Exception unused) {
                    currentActivity = null;
                }
                if (currentActivity != null) {
                    // From API level 30 the status bar is hidden through WindowInsetsController,
                    // which may be null, in which case nothing changes; older levels fall back to
                    // window flags.
                    if (Build.VERSION.SDK_INT >= 30) {
                        WindowInsetsController insetsController = currentActivity.getWindow().getInsetsController();
                        if (insetsController != null) {
                            insetsController.hide(WindowInsets.Type.statusBars());
                        }
                    } else {
                        // 1024 is the FLAG_FULLSCREEN window flag, which hides the status bar on
                        // pre-30 devices.
                        currentActivity.getWindow().addFlags(1024);
                    }
                }
                return Unit.INSTANCE;
            case 16:
                ResultKt.checkResult(obj);
                try {
                    currentActivity = UnityPlayer.currentActivity;
                } catch (Error | Exception unused2) {
                    currentActivity = null;
                }
                if (currentActivity != null) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        WindowInsetsController insetsController2 = currentActivity.getWindow().getInsetsController();
                        if (insetsController2 != null) {
                            insetsController2.show(WindowInsets.Type.statusBars());
                        }
                    } else {
                        // Clearing the same FLAG_FULLSCREEN bit undoes block 15 on pre-30 devices;
                        // block 16 mirrors block 15 step for step.
                        currentActivity.getWindow().clearFlags(1024);
                    }
                }
                return Unit.INSTANCE;
            case 17: {
                ResultKt.checkResult(obj);
                LogChannel log = SyncLog.log;
                Level level = Level.FINE;
                if (log.enabled) {
                    log.logger.log(level, "[VendorList] app is unblocked, try refresh vendor list");
                }
                return Unit.INSTANCE;
            }
            case 18:
                ResultKt.checkResult(obj);
                // The message is built by concatenation, so a null KotlinVersionHolder.version
                // shows as the text null instead of failing.
                io.bidmachine.core.a.c("BidMachine", "Kotlin runtime version is " + KotlinVersionHolder.version);
                return Unit.INSTANCE;
            default: {
                ResultKt.checkResult(obj);
                // The value from zzgca.F is returned as the block's result and passed straight out
                // of invoke.
                zzgca instance = zzgca.F();
                return instance;
            }
        }
    }
}
