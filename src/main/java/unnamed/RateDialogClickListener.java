package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;

import com.applovin.impl.v0;
import com.lorrafen.rate.ui.RateActivity;

import java.util.logging.Level;

/**
 * One listener for three dialog buttons, picked by kind. The casts of source and target depend on
 * kind, so they must match the kind given.
 */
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
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                RateEvent rateEvent = (RateEvent) this.source;
                RateActivity rateActivity = (RateActivity) this.target;
                SharedPreferences.Editor edit = ((PrefsProvider) rateEvent.prefs).preferences.edit();
                // The rated flag is saved before the store is opened. apply() writes in the
                // background and does not block the click.
                edit.putBoolean("is_rated", true);
                edit.apply();
                ((TaggedHolder) rateEvent.tagged).logRateEvent(RateStrings.rate_popup_shown_rate, (String) rateEvent.source);
                CoroutineLauncher.launch(RateScope.scope, null, null, new RateRepositoryTask((RateRepository) rateEvent.repository, null, (byte) 3), 3);
                Logger2 logger2 = RateLog.logger;
                Level level = Level.FINE;
                level.getClass();
                if (logger2.isEnabled) {
                    logger2.delegate.log(level, "Positive button clicked");
                }
                String packageName = rateActivity.getPackageName();
                packageName.getClass();
                // Fall back to the web store page when no market app handles the link.
                if (!IntentUtils.tryStart(rateActivity, "market://details?id=".concat(packageName))) {
                    IntentUtils.tryStart(rateActivity, "https://play.google.com/store/apps/details?id=".concat(packageName));
                }
                // The activity finishes whether or not either store link could be started.
                rateActivity.finish();
                return;
            case 1:
                RateEvent rateEvent2 = (RateEvent) this.source;
                Activity rateActivity2 = (RateActivity) this.target;
                ((TaggedHolder) rateEvent2.tagged).logRateEvent(RateStrings.rate_popup_shown_later, (String) rateEvent2.source);
                CoroutineLauncher.launch(RateScope.scope, null, null, new RateRepositoryTask((RateRepository) rateEvent2.repository, null, (byte) 2), 3);
                Logger2 logger22 = RateLog.logger;
                Level level2 = Level.FINE;
                level2.getClass();
                if (logger22.isEnabled) {
                    logger22.delegate.log(level2, "Negative button clicked");
                }
                // Only this path dismisses the dialog itself before finishing the activity.
                dialogInterface.dismiss();
                rateActivity2.finish();
                return;
            // Any kind other than 0 or 1 goes to v0.b. Here source must be a v0 and target a Uri.
            default:
                v0.b((v0) this.source, (Uri) this.target, dialogInterface, i);
                return;
        }
    }
}
