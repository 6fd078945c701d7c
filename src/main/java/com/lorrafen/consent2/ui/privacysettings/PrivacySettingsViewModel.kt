/*
 * Builds a privacy settings web screen: it prepares the page URL with identity and region headers,
 * follows page load state with a timeout, and handles links with the action scheme that the page
 * uses to call into the app. On creation, init builds the headers on a background dispatcher and
 * publishes the URL and headers for the view to load. The view reports load start, finish, errors,
 * back presses and link clicks back to this model. A shared blockBackAction flag lets page events
 * and the user data deletion flow switch off back navigation.
 */
package com.lorrafen.consent2.ui.privacysettings

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import b8.ConsentManager
import com.lorrafen.consent2.R
import com.lorrafen.consent2.ui.base.BaseConsentViewModel
import com.lorrafen.extensions.StringUtils
import d8.CcpaStatus
import e9.Logger
import f9.ApplicationCleanupManager
import g9.PrivacySettingsNavigator
import io.reactivex.Single
import i9.ResourceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import la.Identification
import m8.AppliesProvider
import app.suppliers.EditSession as Region
import unnamed.LinkActionResolver
import unnamed.TitledUrlScreen
import okhttp3.internal.toNonNegativeInt
import p8.ConsentLogs
import java.util.concurrent.TimeUnit

internal class PrivacySettingsViewModel(
    internal val url: String,
    private val identification: Identification,
    internal val consentManager: ConsentManager,
    private val appliesProvider: AppliesProvider,
    private val openSupportAction: () -> Unit,
    private val logger: Logger,
    private val resourceProvider: ResourceProvider,
    private val applicationCleanupManager: ApplicationCleanupManager,
    navigator: PrivacySettingsNavigator
) : BaseConsentViewModel<PrivacySettingsNavigator>(navigator) {

    /**
     * When true, both the toolbar navigation click and the back press do nothing; it is set by
     * deleteUserData and by a delete event on screen 2, and cleared by the oops event.
     */
    private var blockBackAction: Boolean = false
    /**
     * Watchdog job started by onLoadStarted; onPageFinished and onError cancel it.
     */
    private var requestTimeout: Job? = null

    /**
     * Starts as the GDPR settings header and is replaced by action links with the open host.
     */
    private val _title = MutableLiveData(getDefaultTitle())
    val title: LiveData<String> = _title

    /**
     * Once set, Error is kept by onPageFinished, so a failed load is never shown as Finished.
     */
    private val _browserState = MutableLiveData<BrowserState>(BrowserState.Initial)
    val browserState: LiveData<BrowserState> = _browserState

    /**
     * URL paired with its request headers, emitted once from init.
     */
    private val _browserRequest =
        MutableLiveData<Pair<String, Map<String, String>>>()
    val browserRequest: LiveData<Pair<String, Map<String, String>>> = _browserRequest

    /**
     * Tells the view to step back in its page history; the view answers through onGoBackCompleted.
     */
    private val _browserGoBack = MutableLiveData<Unit>()
    val browserGoBack: LiveData<Unit> = _browserGoBack

    /**
     * Read from appliesProvider on each access, so the headers and the CCPA check use the current
     * region.
     */
    private val region: Region
        get() = appliesProvider.getRegion()

    init {
        // prepareRequestParams blocks, so it runs on the Default dispatcher and the result is
        // assigned back in viewModelScope.
        viewModelScope.launch {
            _browserRequest.value = withContext(Dispatchers.Default) {
                url to prepareRequestParams()
            }
        }
    }

    /**
     * Zips the instance id and advertising info singles and blocks the calling thread until both
     * emit; a null advertising id becomes an empty string and limited ad tracking maps to 1 or 0.
     */
    fun prepareRequestParams(): Map<String, String> = Single.zip(
        identification.instanceIdSingle(),
        identification.advertisingInfoSingle()
    ) { instanceId, adInfo ->
        mutableMapOf(
            "Accept-Language" to resourceProvider.getLanguage()
                ,
            "X-Easy-Installation-Id" to instanceId
                ,
            "X-Easy-Advertising-Id" to adInfo.id.orEmpty()
                ,
            "X-Easy-EAID" to identification.eaid,
            "X-Easy-EUID" to identification.euid,
            "X-Easy-APSID" to identification.apsid.id,
            "X-Easy-Applies" to region.id.toString(),
            "X-Easy-LAT" to if (adInfo.isLimitAdTrackingEnabled) "1" else "0",
            "X-Easy-Restart-Deeplink" to DEEP_LINK_PREFIX + resourceProvider.getPackageName()
        ).also {
            // CCPA
            if (region == Region.US_CA) {
                // Added only for the US_CA region, set to 1 when the CCPA state reports enabled
                // and 0 otherwise.
                it["X-Easy-CCPA-DNSO"] = if (isDoNotSellMyDataEnabled) "1" else "0"
            }
        }
    }.blockingGet()

    fun onPageFinished() {
        // Stops the watchdog so a late timeout cannot turn a finished page into an error.
        requestTimeout?.cancel()
        if (_browserState.value !is BrowserState.Error) {
            _browserState.value = BrowserState.Finished
        } else {
            ConsentLogs.w("PrivacySettingsViewModel can't change state: browser finished load url with error")
        }
    }

    fun onLoadStarted() {
        requestTimeout?.cancel()
        // Each load start replaces the previous watchdog; if no finish or error arrives within
        // CHECK_TIMEOUT, onError(408) runs and the state becomes Error.
        requestTimeout = viewModelScope.launch {
            withContext(Dispatchers.Default) {
                delay(CHECK_TIMEOUT)
            }
            onError(408)
        }
    }

    /**
     * The code is only logged; every code shows the same error title and message.
     */
    fun onError(code: Int) {
        requestTimeout?.cancel()

        ConsentLogs.d("onError received: $code")

        _browserState.value = BrowserState.Error(
            resourceProvider.getString(R.string.privacy_settings_error_title),
            resourceProvider.getString(R.string.privacy_settings_error_message)
        )
    }

    fun close() {
        navigator.back()
    }

    override fun onNavigationClick() {
        if (!blockBackAction) {
            navigator.back()
        }
    }

    override fun onBackPressed() {
        if (!blockBackAction) {
            // postValue lets this signal be sent from any thread.
            _browserGoBack.postValue(Unit)
        }
    }

    fun onGoBackCompleted(hasHistory: Boolean) {
        // With no page history left, going back leaves the screen.
        if (!hasHistory) {
            navigator.back()
        }
    }

    private fun getDefaultTitle(): String {
        return resourceProvider.getString(R.string.gdpr_settings_header)
    }

    fun shouldOverrideUrlLoading(url: String): Boolean {
        ConsentLogs.d("Override url: $url")
        // Any exception, including a required query parameter that is missing, is logged and gives
        // false, so the view loads the URL itself.
        return runCatching {
            shouldOverrideUrlLoadingInternal(url)
        }.onFailure {
            ConsentLogs.e("Unable to override url: $url",  it)
        }.getOrDefault(false)
    }

    private fun shouldOverrideUrlLoadingInternal(url: String): Boolean {
        val uri = Uri.parse(url)
        // Only the action scheme with a host is intercepted; true is returned for any such host,
        // known or not.
        if ("action" == uri.scheme && !uri.host.isNullOrEmpty()) {
            when (uri.host) {
                "open" -> {
                    // '/open?title=Privacy' - set in view
                    val title = uri.getQueryParameter("title")

                    // A missing or empty title falls back to the default header.
                    _title.value = if (!StringUtils.isNotNullOrEmpty(title)) {
                        getDefaultTitle()
                    } else {
                        title
                    }
                }
                "goto" -> {
                    val urlString = uri.getQueryParameter("url")!!
                    // The inherited isNavigatorReady flag is cleared before navigating; while it
                    // stays false, later goto, GDPR settings and delete navigations are skipped.
                    if (isNavigatorReady) {
                        isNavigatorReady = false
                        // When the URL resolves to a TitledUrlScreen, its title resource and URL
                        // are used; otherwise the raw URL opens with an empty title.
                        val action = LinkActionResolver.resolve(urlString) as? TitledUrlScreen
                        if (action != null) {
                            navigator.openBrowser(resourceProvider.getString(action.titleResId), action.url)
                        } else {
                            navigator.openBrowser("", urlString)
                        }
                    }
                }
                "event" -> {
                    val name = uri.getQueryParameter("name")!!
                    blockBackActionIfNeeded(name, uri)
                    val params: MutableMap<String, String> =
                        LinkedHashMap()
                    // Every query parameter, including name, is copied in link order into the
                    // logged parameters.
                    for (param: String in uri.queryParameterNames) {
                        params[param] = uri.getQueryParameter(param)!!
                    }
                    logger.logEvent(name, params)
                }
                "delete-user-data" -> {
                    val resultUrl = uri.getQueryParameter("url")!!
                    deleteUserData(resultUrl)
                }
                "open-gdpr-settings" -> {
                    if (isNavigatorReady) {
                        isNavigatorReady = false
                        navigator.openGdprSettings()
                    }
                }
                "support" -> {
                    // The screen closes before the support action runs.
                    close()
                    openSupportAction()
                }
                "update-ccpa-settings" -> {
                    // 'on' - set to true, do not sell my data is on
                    val doNotSellMyDataEnabled = uri.getQueryParameter("status") == "on";
                    // A status of on means do not sell, so it is REJECTED; off, any other value or
                    // a missing status gives ACCEPTED.
                    consentManager.ccpa.updateStatus(if (doNotSellMyDataEnabled) {
                        CcpaStatus.REJECTED
                    } else {
                        CcpaStatus.ACCEPTED
                    })
                }
            }

            return true
        }

        return false
    }

    private fun deleteUserData(successUrl: String) {
        // Back stays blocked for the whole deletion and is not reset here.
        blockBackAction = true

        viewModelScope.launch {
            try {
                // The request blocks an IO thread for up to 30 seconds; a failure is only logged,
                // so navigation and cleanup still run.
                withContext(Dispatchers.IO) {
                    consentManager.getApi().deleteUserData()
                        .timeout(30, TimeUnit.SECONDS)
                        .toCompletable()
                        .blockingAwait()
                }
            } catch (e: Exception) {
                ConsentLogs.e("Unable to delete user data", e)
            }
            // Navigation errors are swallowed so the cleanup below always runs.
            runCatching {
                if (isNavigatorReady) {
                    isNavigatorReady = false
                    navigator.openDeleteUserData(successUrl)
                }
            }
            applicationCleanupManager.cleanup()
        }
    }

    private fun blockBackActionIfNeeded(name: String, uri: Uri) {
        // For example, name gdpr_settings_delete_yes with screen=2 blocks back, while screen=1, or
        // a missing or unparsable screen (read as 0), leaves the flag unchanged.
        if ("gdpr_settings_delete_yes" == name && uri.getQueryParameter("screen")
                .toNonNegativeInt(0) == 2
        ) {
            blockBackAction = true
        } else if ("gdpr_settings_oops" == name) {
            blockBackAction = false
        }
    }

    /**
     * Read from the CCPA state each time the headers are built.
     */
    private val isDoNotSellMyDataEnabled: Boolean
        get() = consentManager.ccpa.state.isEnabled()

    private companion object {
        const val DEEP_LINK_PREFIX = "lorrafen://launch_"
        // In milliseconds, as passed to delay.
        const val CHECK_TIMEOUT = 10_000L
    }

}
