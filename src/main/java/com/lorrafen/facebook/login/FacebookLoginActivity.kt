/*
 * Base activity that forwards each activity result to the FacebookLogin singleton and records any
 * exception from that call in Crashlytics.
 */
package com.lorrafen.facebook.login

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class FacebookLoginActivity : AppCompatActivity() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        try {
            FacebookLogin.getInstance().onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
