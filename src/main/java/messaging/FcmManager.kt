package messaging

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.InstanceHolder

/**
 * The push manager: it keeps the latest Firebase Cloud Messaging registration token, which the
 * attribution adapter hands on to its SDK.
 */
class FcmManager private constructor(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The stored token, then each new one. */
    val token = MutableStateFlow(prefs.getString(KEY_TOKEN, null))

    /** A token equal to the stored one is not written again. */
    fun updateToken(token: String) {
        if (prefs.getString(KEY_TOKEN, null) == token) return
        prefs.edit().putString(KEY_TOKEN, token).apply()
        this.token.value = token
    }

    companion object {
        private const val PREFS_NAME = "fcm"
        private const val KEY_TOKEN = "token"

        private val holder = InstanceHolder().apply { factory = { context -> FcmManager(context) } }

        @JvmStatic
        fun getInstance(context: Context): FcmManager = holder.getOrCompute(context) as FcmManager
    }
}
