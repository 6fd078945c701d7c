package messaging

import android.content.Context
import unnamed.InstanceHolder

/** The push manager: it keeps the latest Firebase Cloud Messaging registration token. */
class FcmManager private constructor(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** A token equal to the stored one is not written again. */
    fun updateToken(token: String) {
        if (prefs.getString(KEY_TOKEN, null) == token) return
        prefs.edit().putString(KEY_TOKEN, token).apply()
    }

    companion object {
        private const val PREFS_NAME = "fcm"
        private const val KEY_TOKEN = "token"

        private val holder = InstanceHolder().apply { factory = { context -> FcmManager(context) } }

        @JvmStatic
        fun getInstance(context: Context): FcmManager = holder.getOrCompute(context) as FcmManager
    }
}
