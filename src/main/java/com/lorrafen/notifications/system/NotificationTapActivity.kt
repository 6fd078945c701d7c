package com.lorrafen.notifications.system

import android.app.Activity
import android.os.Bundle
import com.lorrafen.notifications.system.receiver.NotificationActionReceiver

/**
 * The tap on a shown notification starts this activity, which shows nothing: since Android 12 a
 * receiver that a tap starts may not open the game, while an activity may. It hands the tap on to
 * [NotificationActionReceiver], which keeps the reward and opens the game, and closes.
 */
class NotificationTapActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotificationActionReceiver().onReceive(this, intent)
        finish()
    }
}
