package b8

import android.app.Activity
import android.content.Intent
import com.lorrafen.consent2.ui.consent.ConsentActivity
import unnamed.ContentSource

/** Opens ConsentActivity in one of its modes (intent extra "mode"). */
object ConsentScreens {
    fun startConsentScreen(activity: Activity, mode: ContentSource) {
        activity.startActivity(Intent(activity, ConsentActivity::class.java).putExtra("mode", mode))
    }

    fun isFinishingOrDestroyed(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed
}
