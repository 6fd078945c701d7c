package com.lorrafen.notifications.unity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.logging.Level;

import la.a_2;
import la.b_2;

import pb.g_2;

public final class NotificationsPlugin {
    /**
     * One instance shared by every call, created when the class is first loaded.
     */
    private static final b_2 notifications = a_2.f();

    public static String GetModuleVersion() {
        return "1.2.8";
    }

    public static void NotificationsInit(String jsonParams) {
        g_2 params = g_2.g(jsonParams, "couldn't parse params");

        // Only when this check passes is the logging level changed; otherwise the current level is
        // kept.
        if (params.f("logs")) {
            Level level;
            // Logging is either fully on or fully off, with no level in between.
            if (params.a("logs")) {
                level = Level.ALL;
            } else {
                level = Level.OFF;
            }

            qa.a_2.d.j(level);
        }

    }

    public static boolean NotificationsIsEnabled() {
        return notifications.isEnabled();
    }

    public static void NotificationsSetEnabled(String jsonParams) {
        g_2 params = g_2.g(jsonParams, "couldn't parse params");

        String isEnabledKey = "isEnabled";
        // A call missing this field throws before notifications is touched.
        if (!params.f(isEnabledKey)) {
            throw new IllegalArgumentException("Params don't have " + isEnabledKey + " set");
        }
        boolean isEnabled = params.a(isEnabledKey);

        notifications.setEnabled(isEnabled);
    }

    public static void NotificationsSetFilterData(String jsonParams) {
        g_2 params = g_2.g(jsonParams, "couldn't parse params");

        String keyKey = "key";
        // Both fields are checked before either is read, so a call missing either one throws and
        // changes nothing.
        if (!params.f(keyKey)) {
            throw new IllegalArgumentException("Params don't have " + keyKey + " set");
        }

        String valueKey = "value";
        if (!params.f(valueKey)) {
            throw new IllegalArgumentException("Params don't have " + valueKey + " set");
        }
        String key = params.c(keyKey);
        double value = params.b(valueKey);

        notifications.b(key, value);
    }

    public static void NotificationsSetPlaceholder(String jsonParams) {
        g_2 params = g_2.g(jsonParams, "couldn't parse params");

        String keyKey = "key";
        if (!params.f(keyKey)) {
            throw new IllegalArgumentException("Params don't have " + keyKey + " set");
        }

        String valueKey = "value";
        if (!params.f(valueKey)) {
            throw new IllegalArgumentException("Params don't have " + valueKey + " set");
        }
        String key = params.c(keyKey);
        String value = params.c(valueKey);

        notifications.a(key, value);
    }

    /**
     * Unlike the other setters, the argument is a plain string, passed on without any checks.
     */
    public static void NotificationsSetAbGroup(@NonNull String abGroup) {
        notifications.d(abGroup);
    }

    /**
     * Callers must handle a null result.
     */
    @Nullable
    public static String NotificationsGetReward() {
        return notifications.getReward();
    }

}
