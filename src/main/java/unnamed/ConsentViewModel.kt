package unnamed

import android.app.Application
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import b8.Consent
import b8.ConsentSettings
import b8.ConsentState
import com.lorrafen.consent2.ui.base.navigation.`LinkAction$UrlAction$open_privacy_url`
import com.lorrafen.consent2.ui.base.navigation.`LinkAction$UrlAction$open_terms_url`
import java.util.logging.Level
import kotlinx.coroutines.rx2.await

/**
 * The consent activity's flow: by [mode] it runs the consent flow and shows its first page, or
 * opens one privacy page.
 */
class ConsentViewModel(application: Application, val mode: ContentSource) : AndroidViewModel(application) {
    private val consent = Consent.getInstance()

    val settings: ConsentSettings = consent.settings

    var resultLauncher: ActivityResultLauncher<Intent>? = null

    private val visible = MutableLiveData<Boolean>()
    val contentVisible: LiveData<Boolean> get() = visible

    fun onBackPressed() {
        // Back press is ignored during the consent flow; a page opened alone (policy, terms, ad preferences) closes.
        if (mode == ContentSource.TERMS || mode == ContentSource.PRIVACY_POLICY || mode == ContentSource.AD_PREFS || mode == ContentSource.OPT_IN_PREFS) consent.navigator.close()
    }

    fun onActivityResult(result: ActivityResult) {
        log(Level.FINE, "returned from an outside screen, result=${result.resultCode}")
    }

    /** Shows the first page the flow asks for, or ends the flow when nothing is left to ask. */
    suspend fun collectEvents() {
        // A recreated activity keeps the screen it restored.
        if (consent.navigationStack.entries.isNotEmpty()) return
        val step = consent.consentManager.consentResult().firstOrError().await()
        log(Level.CONFIG, "first step $step")
        visible.value = step != ConsentState.FINISH
        consent.navigator.showStep(step)
    }

    /** Only a first start runs the flow; a recreated activity keeps the screen it had. */
    suspend fun runFlow(isFirstStart: Boolean) {
        if (!isFirstStart) return
        when (mode) {
            ContentSource.TERMS -> openUrl(`LinkAction$UrlAction$open_terms_url`.titleResId, `LinkAction$UrlAction$open_terms_url`.url)
            ContentSource.PRIVACY_POLICY -> openUrl(`LinkAction$UrlAction$open_privacy_url`.titleResId, `LinkAction$UrlAction$open_privacy_url`.url)
            ContentSource.AD_PREFS -> {
                visible.value = true
                consent.navigator.showAdPreferences()
            }
            ContentSource.OPT_IN_PREFS -> {
                visible.value = true
                consent.navigator.showStep(ConsentState.SHOW_OPT_IN_CONSENT)
            }
            ContentSource.PRIVACY_SETTINGS, ContentSource.PRIVACY_SETTINGS_NEW_LINK -> {
                visible.value = true
                consent.navigator.openPrivacySettings()
            }
            else -> consent.consentManager.start().await()
        }
    }

    private fun openUrl(titleResId: Int, url: String) {
        visible.value = true
        consent.navigator.openUrl(consent.config.getString(titleResId), url)
    }

    private fun log(level: Level, message: String) {
        val logger = ConsentLogger.log
        if (logger.enabled) {
            logger.logger.log(level, "[ConsentViewModel] $message")
        }
    }

    /** Reads the mode from the intent's "mode" extra; NORMAL when it has none. */
    class Factory(private val application: Application, private val intent: Intent) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass.isAssignableFrom(ConsentViewModel::class.java)) { "Unknown ViewModel class" }
            val mode = intent.getSerializableExtra("mode") as? ContentSource ?: ContentSource.NORMAL
            return ConsentViewModel(application, mode) as T
        }
    }
}
