/*
 * Fetches the cross-promo config on the owner's dispatcher, passing the etag last saved in
 * preferences. A success is handed to storage on its own dispatcher, and a change event is sent
 * only when that storage task returns true. The load event with its elapsed-time bucket is sent
 * for success and failure results alike, and the fetch result is returned unchanged.
 */
package unnamed

import android.os.Bundle
import android.os.SystemClock
import kotlinx.coroutines.withContext

internal class CrossPromoConfigFetchCoroutine(private val owner: RetryingFetch, private val lock: RequestLock) {
	suspend operator fun invoke(): Any? {
		val startTime = SystemClock.elapsedRealtime()

		// A missing or null etag becomes an empty string.
		val previousEtag = owner.storage.preferences.getString("crosspromo_config_etag", "") ?: ""
		val result = withContext(
			owner.dispatcher,
			ConfigRequestTask(
				owner,
				true,
				"CrossPromoRequest",
				RequestHook(owner, 5),
				lock,
				null,
				null,
				"https://cross-promo-provider.vendor.example/api/v2/config",
				previousEtag,
				null,
				false,
				null,
			),
		) as FetchResult
		if (result is FetchSuccess) {
			val storage = owner.storage
			val changed = withContext(
				storage.dispatcher,
				StorageTask(storage, result.etag, result.config, null, 5),
			) as Boolean
			if (changed) {
				val bundle = Bundle()
				val event = AnalyticsEvent(bundle, "ad_crosspromo_config_changed", false, false)
				owner.analytics.tracker.send(event)
			}
		}

		val analytics = owner.analytics
		val finishTime = SystemClock.elapsedRealtime()

		val builder = AnalyticsEventBuilder("ad_crosspromo_config_loaded", false, false, 8)
		builder.put(timeBucket(startTime, finishTime, TimeStep.STEP_05S), "time_05s")
		analytics.tracker.send(builder.build())
		return result
	}
}
