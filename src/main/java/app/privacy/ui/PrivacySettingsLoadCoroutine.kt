/*
 * Builds the privacy page request away from the main thread. The outer coroutine switches to the
 * background dispatcher and runs ConsentMapLoadCoroutine there. Once back on the caller's context,
 * it stores the resulting URL and headers in pageRequestData.
 */
package app.privacy.ui

import app.coroutines.ConsentDispatchers

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext

internal class PrivacySettingsLoadCoroutine(
    private val viewModel: PrivacySettingsViewModel
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pageRequestData.value = withContext(ConsentDispatchers.background) {
            ConsentMapLoadCoroutine(viewModel).invoke(this)
        }
    }

    internal class ConsentMapLoadCoroutine(
        private val viewModelState: PrivacySettingsViewModel
    ) : suspend CoroutineScope.() -> Pair<String, Map<String, String>> {

        /**
         * Both identifiers are fetched as Singles and zipped into AdRequestHeadersBuilder.
         * blockingGet holds the background thread until both succeed or one fails, and the URL is
         * returned in either case.
         */
        override suspend fun invoke(scope: CoroutineScope): Pair<String, Map<String, String>> {
            return with(viewModelState) {
                val url = privacyUrl
                // Headers fall back to an empty map when the identifiers cannot be obtained
                val headers = Single.zip(
                    rxSingle { getInstanceId() },
                    rxSingle { getAdvertisingInfo() },
                    BiFunction<String, AdvertisingIdClient.Info, Map<String, String>>(
                        AdRequestHeadersBuilder(this)
                    )
                ).onErrorReturnItem(LinkedHashMap()).blockingGet()
                url to headers
            }
        }

    }

}
