package com.lorrafen.notifications.system.receiver

import android.content.Context
import android.content.Intent

class TimeZoneChangedReceiver : BaseNotificationsReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }
        // Only a time zone change reaches onTimeZoneChanged(); null context or intent exits first.
        if (intent.action != Intent.ACTION_TIMEZONE_CHANGED) {
            return
        }
        notifications.onTimeZoneChanged()
    }
}
