package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Copies three legacy values from a SharedPreferences file into AdsStabilityPreferences.
 * spent_time goes to spentTimeSeconds, KEY_SESSION_TO_SEND to the waterfall session, and
 * KEY_CURRENT_GROUP to the current group. Each is logged at FINE when the default logger is
 * enabled. Missing keys migrate as 0 or an empty string.
 */
public final class PreferencesMigration extends SettingsStore {
    public final AdsStabilityPreferences settings2;

    public PreferencesMigration(Context context, AdsStabilityPreferences settings2) {
        super(context, ConfigLoggers.DEFAULT);
        this.settings2 = settings2;
    }

    @Override
    public final void migrate(SharedPreferences preferences) {
        long spentTime = preferences.getLong("spent_time", 0L);
        AdsStabilityPreferences stability = this.settings2;
        LongPreference spentTimeSeconds = stability.spentTimeSeconds;
        // setValue takes the owning preferences object and a property from PROPERTIES: index 12
        // for spent time, and index 10 below for the session.
        KProperty[] properties = AdsStabilityPreferences.PROPERTIES;
        spentTimeSeconds.setValue(stability, properties[12], spentTime);
        Logger2 loggerWrapper = ConfigLoggers.DEFAULT;
        Level level = Level.FINE;
        boolean enabled = loggerWrapper.enabled;
        Logger logger = loggerWrapper.logger;
        if (enabled) {
            LogHelper.logLong("Migrating spentTime = ", spentTime, logger, level);
        }

        int session = preferences.getInt("KEY_SESSION_TO_SEND", 0);
        IntPreference sessionToSend = stability.abTestWaterfallSessionToSend;
        sessionToSend.setValue(stability, properties[10], session);
        if (loggerWrapper.enabled) {
            LogUtils.logInt("Migrating abTestWaterfallSessionToSend = ", session, logger, level);
        }

        String group = preferences.getString("KEY_CURRENT_GROUP", "");
        // Replaces a null string so the stored group and the log message always get a non-null
        // value.
        if (group == null) {
            group = "";
        }

        // The group is written straight to the owner's SharedPreferences under KEY_CURRENT_GROUP,
        // rather than through setValue as the other two are; apply saves it asynchronously.
        StringPreference currentGroup = stability.abTestWaterfallCurrentGroup;
        ((AdsStabilityPreferences) currentGroup.owner).preferences.edit().putString("KEY_CURRENT_GROUP", group).apply();
        // This return only skips the last log line; all three values are already written.
        if (!loggerWrapper.enabled) {
            return;
        }

        logger.log(level, "Migrating abTestWaterfallCurrentGroup = ".concat(group));
    }
}
