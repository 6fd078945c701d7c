package com.lorrafen.notifications

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.lorrafen.block.puzzle.games.R
import com.lorrafen.notifications.log.NotificationsLog
import com.lorrafen.notifications.model.Notification
import com.lorrafen.notifications.system.NotificationTapActivity
import com.lorrafen.notifications.system.receiver.PlanNotificationReceiver
import java.util.logging.Level
import org.json.JSONArray
import parser.NotificationParser
import unnamed.InstanceHolder

/**
 * The local notifications module: it keeps the planned notifications, plans each as an alarm,
 * shows one when its alarm fires, and keeps what the game sets (on/off, filter data, text
 * placeholders, A/B group) and the reward of the last notification tapped.
 */
class NotificationsManager private constructor(context: Context) {

    private val context: Context = context.applicationContext
    private val prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val parser = NotificationParser()

    @Volatile
    private var iconRes: Int = R.drawable.icon_notif

    fun isEnabled(): Boolean = prefs.getBoolean(KEY_ENABLED, false)

    /** Turning the module off takes the planned alarms back; turning it on plans them again. */
    fun setEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply()
        if (enabled) replan() else planned().forEach { alarmManager().cancel(planIntent(it)) }
    }

    fun setFilterData(key: String, value: Double) {
        prefs.edit().putString(KEY_FILTER_PREFIX + key, value.toString()).apply()
    }

    fun setPlaceholder(key: String, value: String) {
        prefs.edit().putString(KEY_PLACEHOLDER_PREFIX + key, value).apply()
    }

    fun setAbGroup(abGroup: String) {
        prefs.edit().putString(KEY_AB_GROUP, abGroup).apply()
    }

    /** The reward of the last notification tapped, handed out once; null when there is none. */
    @Synchronized
    fun getReward(): String? {
        val reward = prefs.getString(KEY_REWARD, null)
        if (reward != null) prefs.edit().remove(KEY_REWARD).apply()
        return reward
    }

    /** Stores the notification with the planned ones and sets its alarm. */
    @Synchronized
    fun plan(notification: Notification) {
        store(planned().filter { it.id != notification.id } + notification)
        if (isEnabled()) setAlarm(notification)
    }

    /** After a boot or a time-zone change: the alarms of the planned notifications are set again. */
    fun onBootCompleted() = replan()

    fun onTimeZoneChanged() = replan()

    /** The alarm of a planned notification fired: it leaves the plan and is shown if the module is on. */
    @Synchronized
    fun showPlanned(notification: Notification) {
        store(planned().filter { it.id != notification.id })
        if (!isEnabled()) {
            NotificationsLog.log.log(Level.INFO, "Notifications are off, ${notification.name} not shown")
            return
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(iconRes)
            .setContentTitle(fillPlaceholders(notification.title))
            .setContentText(fillPlaceholders(notification.text))
            .setPriority(notification.priority)
            .setAutoCancel(true)
            .setContentIntent(actionIntent(notification))
        resourceId(notification.soundResourceName, "raw")?.let {
            builder.setSound(Uri.parse("android.resource://${context.packageName}/$it"))
        }
        resourceId(notification.largeIconResourceName, "drawable")?.let {
            BitmapFactory.decodeResource(context.resources, it)?.let(builder::setLargeIcon)
        }
        manager.notify(notification.id.hashCode(), builder.build())
        NotificationsLog.log.log(Level.INFO, "Shown ${notification.name}")
    }

    /** A shown notification was tapped: its reward is kept for the game, and the game is opened. */
    fun handleAction(notification: Notification) {
        notification.rewardId?.let { prefs.edit().putString(KEY_REWARD, it).apply() }
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    private fun replan() {
        val now = System.currentTimeMillis()
        val (future, past) = planned().partition { it.fireTime() > now }
        if (past.isNotEmpty()) store(future)
        if (isEnabled()) future.forEach(::setAlarm)
    }

    private fun setAlarm(notification: Notification) {
        alarmManager().set(AlarmManager.RTC_WAKEUP, notification.fireTime(), planIntent(notification))
    }

    private fun Notification.fireTime(): Long = timestamp + delayInMinutes * 60_000L

    private fun planIntent(notification: Notification): PendingIntent =
        broadcast(PlanNotificationReceiver::class.java, notification)

    /** The tap starts an activity: since Android 12 a receiver that a tap starts may not open the game. */
    private fun actionIntent(notification: Notification): PendingIntent =
        PendingIntent.getActivity(
            context,
            notification.id.hashCode(),
            Intent(context, NotificationTapActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(KEY_PLANNED_NOTIFICATION, parser.toPayload(notification)),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    private fun broadcast(receiver: Class<*>, notification: Notification): PendingIntent {
        val intent = Intent()
            .setComponent(ComponentName(context, receiver))
            .putExtra(KEY_PLANNED_NOTIFICATION, parser.toPayload(notification))
        return PendingIntent.getBroadcast(
            context,
            notification.id.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun alarmManager() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun fillPlaceholders(text: String): String =
        prefs.all.entries
            .filter { it.key.startsWith(KEY_PLACEHOLDER_PREFIX) }
            .fold(text) { acc, entry ->
                acc.replace("{" + entry.key.removePrefix(KEY_PLACEHOLDER_PREFIX) + "}", entry.value.toString())
            }

    private fun resourceId(name: String?, type: String): Int? =
        name?.let { context.resources.getIdentifier(it, type, context.packageName) }?.takeIf { it != 0 }

    private fun planned(): List<Notification> {
        val array = JSONArray(prefs.getString(KEY_PLANNED, "[]"))
        return (0 until array.length()).mapNotNull { parser.parse(array.getString(it)) }
    }

    private fun store(notifications: List<Notification>) {
        val array = JSONArray()
        notifications.forEach { array.put(parser.toPayload(it)) }
        prefs.edit().putString(KEY_PLANNED, array.toString()).apply()
    }

    companion object {
        const val KEY_PLANNED_NOTIFICATION = "KEY_PLANNED_NOTIFICATION"

        private const val PREFS_NAME = "notifications"
        private const val KEY_ENABLED = "enabled"
        private const val KEY_PLANNED = "planned"
        private const val KEY_REWARD = "reward"
        private const val KEY_AB_GROUP = "ab_group"
        private const val KEY_FILTER_PREFIX = "filter_"
        private const val KEY_PLACEHOLDER_PREFIX = "placeholder_"
        private const val CHANNEL_ID = "notifications"
        private const val CHANNEL_NAME = "Notifications"

        /** The module's one instance, built from the application context on first use. */
        @JvmField
        val holder = InstanceHolder().apply { factory = { context -> NotificationsManager(context) } }

        /** Creates the module once; [debug] turns its logging fully on or off. */
        @JvmStatic
        fun init(context: Context, iconRes: Int, debug: Boolean) {
            NotificationsLog.log.setLevel(if (debug) Level.ALL else Level.OFF)
            (holder.getOrCompute(context) as NotificationsManager).iconRes = iconRes
        }

        @JvmStatic
        fun getInstance(): NotificationsManager = holder.get() as NotificationsManager
    }
}
