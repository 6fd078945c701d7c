package com.lorrafen.notifications.system.receiver

import com.lorrafen.notifications.model.Notification

class NotificationActionReceiver : a() {

    /**
     * Every notification given here goes straight to a().d, with no filtering.
     */
    override fun b(notification: Notification) {
       a().d(notification)
   }
}
