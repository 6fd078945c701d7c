/*
 * Drives the rate dialog: it counts each showing in shared preferences, disables the feature once
 * the count reaches the configured limit, logs analytics, starts the rate screen on the resumed
 * activity and emits an event on a shared flow. Config is replaced through updateConfig, and get
 * returns the instance from the static holder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lorrafen.rate.ui.RateActivity;

import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import rateconfig.RateConfig;

public final class RateManager {
    /**
     * Static holder whose factory is the rate log category; get() casts what it returns to
     * RateManager.
     */
    public static final InstanceHolder logTag;
    public final PrefsProvider storage;
    public RateConfig config;
    public final MutableSharedFlow<Object> events;
    public final TaggedHolder analytics;

    static {
        RateLogCategory tag = RateLogCategory.INSTANCE;
        InstanceHolder logBasedTag = new InstanceHolder();
        logBasedTag.factory = tag;
        logTag = logBasedTag;
    }

    public RateManager(Context context) {
        this.storage = new PrefsProvider(Objects.requireNonNull(context.getApplicationContext()), (byte) 0);
        this.config = new RateConfig();
        // No replay and no buffer: emit hands a value straight to active collectors, suspending
        // until they take it, and returns at once when there are none.
        this.events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.analytics = new TaggedHolder(storage);
        Logger2 log = RateLog.log;
        if (!log.enabled) {
            return;
        }
        log.logger.log(Level.CONFIG, "Rate module is initialized");
    }

    public static RateManager get() {
        return (RateManager) logTag.get();
    }

    /** Remote config hands over each new rate config here. */
    public final void updateConfig(RateConfig config) {
        this.config = config;
        Logger2 log = RateLog.log;
        if (log.enabled) {
            log.logger.log(Level.FINE, "Rate config updated " + config);
        }
    }

    public final boolean showRateDialog() {
        ServiceLocator serviceLocator = (ServiceLocator) ServiceLocator.holder.get();
        ActivityTracker lifecycleCallbacks = ServiceLocator.getLifecycleCallbacks();
        Activity activity = lifecycleCallbacks.getResumedActivity();
        // Without a resumed activity nothing is counted or shown and false is returned.
        if (activity == null) {
            Logger2 log = RateLog.log;
            if (log.enabled) {
                log.logger.log(Level.FINE, "Unable to create rate dialog: resumed activity is null");
            }
            return false;
        }
        PrefsProvider prefsProvider = this.storage;
        // The count is read, incremented and written back, e.g. a stored 2 becomes 3, together
        // with the current session as the last impression.
        int viewCount = prefsProvider.preferences.getInt("rate_view_count", 0) + 1;
        SharedPreferences.Editor currentEditor = prefsProvider.preferences.edit();
        currentEditor.putInt("rate_view_count", viewCount);
        currentEditor.putInt("last_dialog_impression", prefsProvider.getCurrentSession());
        currentEditor.apply();
        String version = String.valueOf(this.config.version);
        this.analytics.logRateEvent(RateStrings.rate_popup_shown, version);
        Logger2 log = RateLog.log;
        boolean enabled = log.enabled;
        Logger logger = log.logger;
        if (enabled) {
            logger.log(Level.CONFIG, "Rate dialog was shown");
        }
        // Re-read after the write; with maxViewCount 3 the third showing stores rate_is_disabled,
        // yet that dialog still opens below.
        if (prefsProvider.preferences.getInt("rate_view_count", 0) >= this.config.maxViewCount) {
            SharedPreferences.Editor currentEditor2 = prefsProvider.preferences.edit();
            currentEditor2.putBoolean("rate_is_disabled", true);
            currentEditor2.apply();
            if (log.enabled) {
                logger.log(Level.FINE, "Rate functionality disabled: limit reached");
            }
        }
        Intent intent = new Intent(activity, RateActivity.class);
        // A negative request code means no result is delivered back to the activity.
        safeStartActivityForResult(activity, intent, -1, null);
        Function2<CoroutineScope, Continuation<? super Unit>, Object> suspendLambda = (scope, continuation) -> this.events.emit(1, continuation);
        // Launched rather than awaited, so true can return before the event is emitted.
        CoroutineLauncher.launch(RateScope.INSTANCE, null, null, suspendLambda, 3);
        return true;
    }

    // Reports the call to SafeDK before starting the activity
    public static void safeStartActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        // The report is logged even when the intent is null, in which case nothing is started.
        com.safedk.android.utils.Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;ILandroid/os/Bundle;)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode, options);
    }
}
