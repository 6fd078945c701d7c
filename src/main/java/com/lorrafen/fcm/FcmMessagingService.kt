/*
 * Passes each new Firebase messaging token to the FcmManager instance for the application context.
 */
package com.lorrafen.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import messaging.FcmManager

class FcmMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        FcmManager.getInstance(applicationContext).updateToken(token)
    }
}
