/*
 * Handles clicks in the rating dialog, with kind choosing the behaviour. For kinds 0 and 1, source
 * must be a RateEvent and target a RateActivity. Kind 0 records the app as rated, logs the rate
 * event, emits event 3, opens the store listing and closes the activity. Kind 1 logs the later
 * event, emits event 4, dismisses the dialog and closes the activity. Any other kind does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.lorrafen.rate.ui.RateActivity;

import java.util.logging.Level;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RateDialogClickListener implements DialogInterface.OnClickListener {

    public final byte kind;
    public final Object source;
    public final Object target;

    public RateDialogClickListener(Object source, Object target, byte kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                RateEvent rateEvent = (RateEvent) this.source;
                RateActivity rateActivity = (RateActivity) this.target;
                SharedPreferences.Editor edit = rateEvent.storage.preferences.edit();
                edit.putBoolean("is_rated", true);
                // apply queues the preference write without waiting for it to finish.
                edit.apply();
                rateEvent.analytics.logRateEvent(RateStrings.rate_popup_shown_rate, rateEvent.source);
                // emit takes a continuation, so it is suspending and runs in a coroutine launched
                // in RateScope rather than directly in the click handler.
                CoroutineLauncher.launch(RateScope.INSTANCE, null, null, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> rateEvent.events.emit(3, continuation), 3);
                Logger2 log = RateLog.log;
                Level level = Level.FINE;
                if (log.isEnabled) {
                    log.delegate.log(level, "Positive button clicked");
                }
                String packageName = rateActivity.getPackageName();
                // Throws NullPointerException if the activity has no package name.
                packageName.getClass();
                // Fall back to the web store page when no market app handles the link.
                if (!IntentUtils.tryStart(rateActivity, "market://details?id=".concat(packageName))) {
                    IntentUtils.tryStart(rateActivity, "https://play.google.com/store/apps/details?id=".concat(packageName));
                }
                // The activity closes whether or not either store link could be opened.
                rateActivity.finish();
                return;
            case 1:
                RateEvent rateEvent2 = (RateEvent) this.source;
                Activity rateActivity2 = (RateActivity) this.target;
                // Logged against the same RateEvent source that kind 0 uses, so the two outcomes
                // can be told apart by event name alone.
                rateEvent2.analytics.logRateEvent(RateStrings.rate_popup_shown_later, rateEvent2.source);
                CoroutineLauncher.launch(RateScope.INSTANCE, null, null, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> rateEvent2.events.emit(4, continuation), 3);
                Logger2 log2 = RateLog.log;
                Level level2 = Level.FINE;
                if (log2.isEnabled) {
                    log2.delegate.log(level2, "Negative button clicked");
                }
                // The dialog is dismissed explicitly before the activity finishes; kind 0 only
                // finishes the activity.
                dialogInterface.dismiss();
                rateActivity2.finish();
                return;
            // Other kinds were an ad SDK's dialog listener merged into this class; that SDK is
            // not part of the app, so they do nothing.
            default:
                return;
        }
    }
}
