package com.lorrafen.notifications.system.receiver

import com.lorrafen.notifications.model.Notification

class PlanNotificationReceiver : BaseNotificationPayloadReceiver() {

    /**
     * Every notification given here goes straight to showPlanned, with no filtering.
     */
    override fun onPayloadReceived(notification: Notification) {
        notifications.showPlanned(notification)
    }
}
