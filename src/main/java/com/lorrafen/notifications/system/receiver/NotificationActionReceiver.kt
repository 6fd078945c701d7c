package com.lorrafen.notifications.system.receiver

import com.lorrafen.notifications.model.Notification

class NotificationActionReceiver : BaseNotificationPayloadReceiver() {

    /**
     * Every notification given here goes straight to handleAction, with no filtering.
     */
    override fun onPayloadReceived(notification: Notification) {
       notifications.handleAction(notification)
   }
}
