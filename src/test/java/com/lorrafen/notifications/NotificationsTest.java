/*
 * Robolectric tests for the local notifications module. Setup provides the app context through the
 * ModulesInitializer provider and clears the NotificationsManager singleton, so each test builds
 * the module on its own application. Notifications travel as parser payload strings in the
 * KEY_PLANNED_NOTIFICATION extra, and receivers are reached by sending a broadcast and idling the
 * main looper. Persisted state lives in the "notifications" shared preferences under "enabled" and
 * "planned", which the boot test writes directly.
 */
package com.lorrafen.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lorrafen.block.puzzle.games.SplashActivity;
import com.lorrafen.modules.ModulesInitializer;
import com.lorrafen.notifications.model.Notification;
import com.lorrafen.notifications.system.NotificationTapActivity;
import com.lorrafen.notifications.system.receiver.NotificationActionReceiver;
import com.lorrafen.notifications.system.receiver.PlanNotificationReceiver;
import com.lorrafen.notifications.unity.NotificationsPlugin;

import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import parser.NotificationParser;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Process start: Android creates the manifest's provider, which hands the app context on.
        Robolectric.setupContentProvider(ModulesInitializer.class);
        // The module singleton outlives a test in Robolectric; each test builds it on its own app.
        NotificationsManager.holder.state = null;
    }

    /**
     * Only the id, timestamp, delay in minutes and reward vary; the type, body and the title "Hi
     * {name}" are fixed. The {name} placeholder is filled when the notification is shown.
     */
    private static Notification notification(String id, long timestamp, int delayInMinutes, String rewardId) {
        return new Notification(timestamp, id, "daily", delayInMinutes, 0, 0,
                "Hi {name}", "Come back", rewardId, null, null);
    }

    /**
     * The looper is idled after sending because receivers run on the main looper.
     */
    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The explicit component sends the intent to the named receiver only.
     */
    private Intent payloadIntent(Class<?> receiver, Notification notification) {
        return new Intent().setComponent(new ComponentName(app, receiver))
                .putExtra("KEY_PLANNED_NOTIFICATION", new NotificationParser().toPayload(notification));
    }

    @Test
    public void pluginSetEnabledIsStoredAndNeedsItsField() {
        NotificationsPlugin.NotificationsSetEnabled("{\"isEnabled\":true}");
        assertTrue(NotificationsPlugin.NotificationsIsEnabled());

        // A payload without the isEnabled field throws, and the flag stored by the first call
        // stays true.
        assertThrows(IllegalArgumentException.class, () -> NotificationsPlugin.NotificationsSetEnabled("{}"));
        assertTrue(NotificationsPlugin.NotificationsIsEnabled());
    }

    @Test
    public void bootCompletedPlansTheFutureNotificationsAgainAndDropsPastOnes() throws Exception {
        long now = System.currentTimeMillis();
        NotificationParser parser = new NotificationParser();
        // Two planned entries: "later" is due at now plus 60 minutes, while "missed" was due two
        // hours ago (7,200,000 ms) with no delay, so it is already past.
        String planned = new JSONArray()
                .put(parser.toPayload(notification("later", now, 60, null)))
                .put(parser.toPayload(notification("missed", now - 7_200_000L, 0, null)))
                .toString();
        // commit writes synchronously, so the list is stored before the boot broadcast reads it.
        app.getSharedPreferences("notifications", Context.MODE_PRIVATE).edit()
                .putBoolean("enabled", true).putString("planned", planned).commit();

        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Only "later" is planned again, for timestamp plus delay: now + 60 × 60,000 ms = now +
        // 3,600,000 ms. The past entry is also removed from the stored list, which leaves one
        // entry.
        assertEquals(1, scheduled.size());
        assertEquals(now + 60 * 60_000L, scheduled.get(0).getTriggerAtMs());
        String left = app.getSharedPreferences("notifications", Context.MODE_PRIVATE).getString("planned", "");
        assertEquals(1, new JSONArray(left).length());
    }

    @Test
    public void timeZoneChangePlansTheNotificationsAgain() {
        NotificationsManager.getInstance().setEnabled(true);
        NotificationsManager.getInstance().plan(notification("later", System.currentTimeMillis(), 30, null));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The alarm set by plan() is cleared, so the count after the broadcast reflects only the
        // re-planning.
        alarms.getScheduledAlarms().clear();

        broadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));

        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void plannedNotificationIsShownWithItsPlaceholdersFilled() {
        NotificationsManager.getInstance().setEnabled(true);
        // With name set to "Sam", the title "Hi {name}" is shown as "Hi Sam".
        NotificationsManager.getInstance().setPlaceholder("name", "Sam");

        // Delivering the payload straight to the receiver shows it at once, whatever its timestamp
        // and delay.
        broadcast(payloadIntent(PlanNotificationReceiver.class, notification("n1", 0, 0, null)));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<android.app.Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Hi Sam", shadowOf(shown.get(0)).getContentTitle().toString());
    }

    @Test
    public void plannedNotificationIsNotShownWhileNotificationsAreOff() {
        // With notifications off, the receiver drops the payload and nothing is posted.
        NotificationsManager.getInstance().setEnabled(false);

        broadcast(payloadIntent(PlanNotificationReceiver.class, notification("n1", 0, 0, null)));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void tappedNotificationOpensTheGameAndLeavesItsRewardOnce() {
        NotificationsManager.getInstance().setEnabled(true);
        broadcast(payloadIntent(PlanNotificationReceiver.class, notification("n1", 0, 0, "coins_50")));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shown notification's content intent is what a tap would fire.
        PendingIntent tap = shadowOf(manager).getAllNotifications().get(0).contentIntent;

        // Since Android 12 the game opens from an activity that the tap starts, not from a receiver.
        assertTrue(shadowOf(tap).isActivityIntent());
        // Only create() is needed: the tap activity starts SplashActivity during creation, as the
        // next assertion checks.
        Robolectric.buildActivity(NotificationTapActivity.class, shadowOf(tap).getSavedIntent()).create();

        assertEquals(SplashActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The reward is handed out once, so a second read returns null.
        assertEquals("coins_50", NotificationsManager.getInstance().getReward());
        assertNull(NotificationsManager.getInstance().getReward());
    }

    @Test
    public void payloadThatIsNotANotificationIsDropped() {
        // A payload holding only an id is not a complete notification, so it is dropped without
        // touching the reward or the enabled flag.
        broadcast(new Intent().setComponent(new ComponentName(app, NotificationActionReceiver.class))
                .putExtra("KEY_PLANNED_NOTIFICATION", "{\"id\":\"n1\"}"));

        assertNull(NotificationsManager.getInstance().getReward());
        assertFalse(NotificationsManager.getInstance().isEnabled());
    }
}
