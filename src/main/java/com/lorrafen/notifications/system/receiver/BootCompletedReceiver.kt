package com.lorrafen.notifications.system.receiver

import android.content.Context
import android.content.Intent

class BootCompletedReceiver : BaseNotificationsReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }
        // Any other broadcast action is ignored; only a completed boot reaches onBootCompleted().
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) {
            return
        }
        notifications.onBootCompleted()
    }
}
