/*
 * Gives notification receivers the NotificationsManager singleton, fetched on first access to
 * notifications.
 */
package com.lorrafen.notifications.system.receiver

import android.content.BroadcastReceiver
import com.lorrafen.notifications.NotificationsManager

abstract class BaseNotificationsReceiver : BroadcastReceiver() {

    private val lazyNotifications =
        lazy(LazyThreadSafetyMode.NONE) {
            NotificationsManager.getInstance()
        }

    protected val notifications: NotificationsManager by lazyNotifications
}
