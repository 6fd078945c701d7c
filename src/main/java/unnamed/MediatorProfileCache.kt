/*
 * Keeps one auction result per ad unit, each paired with a lazily started job, in an
 * insertion-ordered map guarded by a shared lock. putProfile adds or replaces an entry, evictStale
 * keeps only bids priced near a given response, and clearExcept empties the map; filterByKeys and
 * describeState read under the same lock. Map edits and job cancels happen inside the lock, and
 * work on removed items runs on the main dispatcher after it is released. Each change is logged at
 * CONFIG level when the logger is enabled.
 */
package unnamed

import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediatorProfileCache(
    private val config: Logger2,
) {
    private val scope: CoroutineScope = CoroutineScopes.app
    @JvmField val lock = Any()
    /**
     * Keyed by AdUnitKey around the ad unit id, so a put for an existing unit replaces its entry
     * while keeping the original position in iteration order.
     */
    @JvmField val entries = LinkedHashMap<AdUnitKey, CacheEntry>()

    suspend fun putProfile(result: AuctionResult) {
        val key = result.profile.adUnitId
        val responseWithoutProfiler = result.bid.response
        // LAZY keeps the job from running until start(), which is called only once the entry and
        // the response listener are in place.
        val cleanupTask = scope.launch(
            start = CoroutineStart.LAZY,
            block = SuspendTask8(result, this, key, responseWithoutProfiler)
        )
        val existingEntry = synchronized(lock) {
            val previousEntry = entries.put(AdUnitKey(key), CacheEntry(result, cleanupTask))
            responseWithoutProfiler.addListener(MultiTask(this, key, responseWithoutProfiler))
            previousEntry
        }

        cleanupTask.start()

        // The replaced entry's job is cancelled, and its response goes to SuspendAction only when
        // it is a different object from the new one, so the response just stored is never handed
        // over.
        existingEntry?.job?.cancel(null)
        val responseToClose =
            existingEntry?.result?.takeIf { it.bid.response !== responseWithoutProfiler }?.bid?.response
        logEvent(
            "Stored",
            "Replaced",
            result,
            existingEntry
        )

        if (responseToClose != null) {
            withContext(Dispatchers.Main.immediate, SuspendAction(responseToClose, 26))
        }
    }

    suspend fun evictStale(response: AdResponse2) {
        val currentCpm = response.loadedAd().cpm()
        val evicted = mutableListOf<AuctionResult>()

        synchronized(this.lock) {
            val iterator = this.entries.entries.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                val entry = next.value
                val auctionResult = entry.result
                val bid = auctionResult.bid
                // The entry holding the given response is dropped without joining evicted, so it
                // skips the main-thread step below.
                if (bid.response === response) {
                    iterator.remove()
                    entry.job.cancel(null)
                } else {
                    val secondaryProfile = bid.price
                    // Keep profiles whose price is close enough to the winner's
                    if (auctionResult.profile.config.retainEnabled &&
                        PriceUtils.isValid(currentCpm) &&
                        secondaryProfile != null &&
                        PriceUtils.isValid(secondaryProfile.cpm) &&
                        secondaryProfile.cpm.compareTo(auctionResult.profile.config.retainFactor * currentCpm) >= 0
                    ) {
                        // Example: retainFactor 0.8 and a winner cpm of 2.0 give a bar of 1.6, so
                        // a bid of 1.7 is marked retained while 1.5 is removed and collected;
                        // retain turned off, a null price or either cpm failing isValid also
                        // evicts.
                        auctionResult.bid.response.markRetained()
                    } else {
                        iterator.remove()
                        entry.job.cancel(null)
                        evicted.add(auctionResult)
                    }
                }
            }
        }

        withContext(Dispatchers.Main.immediate, ProfileListTask(evicted, 1))
        logEvent(
            "Retained for final winner",
            "Replaced",
            null,
            null
        )
    }

    fun filterByKeys(keys: List<*>): ArrayList<AuctionResult> {
        val auctionResults = ArrayList<AuctionResult>()
        return synchronized(this.lock) {
            // Results come back in map insertion order, and matching relies on AdUnitKey equality
            // on the ad unit id.
            val keySet = gs1.a0(keys).toSet()
            for (entry in this.entries.values) {
                val auctionResult =
                    if (keySet.contains(AdUnitKey(entry.result.profile.adUnitId))) entry.result else null
                if (auctionResult != null) {
                    auctionResults.add(auctionResult)
                }
            }
            auctionResults
        }
    }

    fun describeState(): String = synchronized(lock) {
        val values = entries.values
        values.joinToString(prefix = "[", postfix = "]") { entry -> describeProfile(entry.result) }
    }

    private companion object {
        fun describeProfile(result: AuctionResult): String =
            "${result.profile.adUnitId}(cpm=${result.bid.price?.cpm ?: 0.0})"

        fun formatList(list: List<AuctionResult>): String =
            list.joinToString(prefix = "[", postfix = "]") { result -> describeProfile(result) }
    }

    suspend fun clearExcept(response: AdResponse2?) {
        val removed = mutableListOf<AuctionResult>()

        synchronized(this.lock) {
            this.entries.values.forEach { entry ->
                entry.job.cancel(null)
            }

            // Removal compares responses with != rather than identity; the map is cleared anyway,
            // the kept entry included, and with a null response every result counts as removed.
            this.entries.values
                .map { entry -> entry.result }
                .filter { auctionResult ->
                    auctionResult.bid.response != response
                }
                .apply {
                    removed.addAll(this)
                }
            this.entries.clear()
        }

        logEvent(
            "Cleared",
            response?.loadedAd()?.getId()?.getId() ?: "none",
            result = null,
            existing = null,
            removed = removed
        )

        withContext(Dispatchers.Main.immediate, ProfileListTask(removed, 0))
    }

    private fun logEvent(
        action: String,
        marker: String,
        result: AuctionResult?,
        existing: CacheEntry?,
        removed: List<AuctionResult> = emptyList()
    ) {
        if (!config.enabled) {
            return
        }

        // Stored and Replaced share one branch, which switches to the Replaced word when an
        // earlier entry existed and needs a non-null result; any other action falls to the
        // retained-state text.
        val message = when (action) {
            "Stored", "Replaced" ->
                "${if (existing == null) action else marker} profile=${describeProfile(result!!)}, state=${describeState()}"
            "Cleared" -> "Cleared removed=${formatList(removed)}, preserved=${marker}, state=[]"
            else -> "Retained for final winner. State=${describeState()}"
        }

        config.logger.log(Level.CONFIG, "[MaxMediatorCache] $message")
    }
}
