/*
 * Static entry points that mostly take a JSON string, parse it with JsonParams, check for the keys
 * they need and pass the values on to one shared NotificationsManager. The init call only sets the
 * logging level. Other calls toggle notifications, set filter data and placeholders, set the AB
 * group and read the reward.
 */
package com.lorrafen.notifications.unity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.logging.Level;

import com.lorrafen.notifications.NotificationsManager;
import com.lorrafen.notifications.log.NotificationsLog;

import unnamed.JsonParams;

public final class NotificationsPlugin {
    /**
     * Fetched once when the class loads, so every method below acts on the same manager.
     */
    private static final NotificationsManager notifications = NotificationsManager.getInstance();

    public static String GetModuleVersion() {
        return "1.2.8";
    }

    public static void NotificationsInit(String jsonParams) {
        JsonParams params = JsonParams.parse(jsonParams, "couldn't parse params");

        // The "logs" key is optional, and leaving it out keeps the current level. For example,
        // {"logs":true} turns on all log output and {"logs":false} turns it off.
        if (params.has("logs")) {
            Level level;
            if (params.getBoolean("logs")) {
                level = Level.ALL;
            } else {
                level = Level.OFF;
            }

            NotificationsLog.log.setLevel(level);
        }

    }

    public static boolean NotificationsIsEnabled() {
        return notifications.isEnabled();
    }

    public static void NotificationsSetEnabled(String jsonParams) {
        JsonParams params = JsonParams.parse(jsonParams, "couldn't parse params");

        String isEnabledKey = "isEnabled";
        // A missing flag raises an IllegalArgumentException and does not count as false.
        if (!params.has(isEnabledKey)) {
            throw new IllegalArgumentException("Params don't have " + isEnabledKey + " set");
        }
        boolean isEnabled = params.getBoolean(isEnabledKey);

        notifications.setEnabled(isEnabled);
    }

    public static void NotificationsSetFilterData(String jsonParams) {
        JsonParams params = JsonParams.parse(jsonParams, "couldn't parse params");

        String keyKey = "key";
        // Both keys are checked before either is read. For example, {"key":"level","value":3}
        // leads to setFilterData("level", 3.0).
        if (!params.has(keyKey)) {
            throw new IllegalArgumentException("Params don't have " + keyKey + " set");
        }

        String valueKey = "value";
        if (!params.has(valueKey)) {
            throw new IllegalArgumentException("Params don't have " + valueKey + " set");
        }
        String key = params.getString(keyKey);
        double value = params.getDouble(valueKey);

        notifications.setFilterData(key, value);
    }

    public static void NotificationsSetPlaceholder(String jsonParams) {
        JsonParams params = JsonParams.parse(jsonParams, "couldn't parse params");

        String keyKey = "key";
        if (!params.has(keyKey)) {
            throw new IllegalArgumentException("Params don't have " + keyKey + " set");
        }

        String valueKey = "value";
        if (!params.has(valueKey)) {
            throw new IllegalArgumentException("Params don't have " + valueKey + " set");
        }
        String key = params.getString(keyKey);
        // Unlike filter data, the placeholder value is read as a string, not a double.
        String value = params.getString(valueKey);

        notifications.setPlaceholder(key, value);
    }

    /**
     * Takes the group name directly, with no JSON to parse.
     */
    public static void NotificationsSetAbGroup(@NonNull String abGroup) {
        notifications.setAbGroup(abGroup);
    }

    /**
     * The reward can be null.
     */
    @Nullable
    public static String NotificationsGetReward() {
        return notifications.getReward();
    }

}
