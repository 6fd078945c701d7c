package com.lorrafen.notifications.system.receiver

import android.content.BroadcastReceiver
import core.Notifications
import core.Notifier

abstract class BaseNotificationsReceiver : BroadcastReceiver() {

    /**
     * Fetched on first use, not at construction. NONE skips locking, since onReceive runs on the
     * main thread.
     */
    private val lazyNotifications =
        lazy(LazyThreadSafetyMode.NONE) {
            Notifications.getInstance()
                .getNotifier()
        }

    protected val notifications: Notifier by lazyNotifications
}
