package com.lorrafen.notifications.system.receiver

import com.lorrafen.notifications.model.Notification

class PlanNotificationReceiver : a() {

    /**
     * Every notification given here goes straight to a().f, with no filtering.
     */
    override fun b(notification: Notification) {
        a().f(notification)
    }
}
