/*
 * Reads the planned-notification string extra from a broadcast and parses it. Each parsed
 * Notification goes to the subclass hook. A null context, intent, extra or parse result ends the
 * call silently.
 */
package com.lorrafen.notifications.system.receiver

import android.content.Context
import android.content.Intent
import com.lorrafen.notifications.NotificationsManager
import com.lorrafen.notifications.model.Notification
import parser.NotificationParser

abstract class BaseNotificationPayloadReceiver : BaseNotificationsReceiver() {

    private val payloadParser = NotificationParser()

    abstract fun onPayloadReceived(notification: Notification)

    /**
     * Marked final, so subclasses react only through onPayloadReceived.
     */
    final override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return

        val payload =
            intent.getStringExtra(NotificationsManager.KEY_PLANNED_NOTIFICATION)
                ?: return
        payloadParser.parse(payload)
            ?.also { onPayloadReceived(it) }
    }
}
