package unnamed

import com.google.gson.JsonObject

/** Sends the crash that the last run left as `ad_crash`, with the ad load states and thread count it stored. */
class CrashReporter(private val tracker: AdsEventTracker) {
    fun reportCrash(
        @Suppress("UNUSED_PARAMETER") crashData: JsonObject?,
        @Suppress("UNUSED_PARAMETER") memoryData: JsonObject?,
        banner: AdLoadState?,
        interstitial: AdLoadState?,
        rewarded: AdLoadState?,
        threadCount: Int,
        killedByAnr: Boolean
    ) {
        val event = EventBuilder("ad_crash", false, false, 8)
        event.put(banner?.stateName, "banner_state")
        event.put(interstitial?.stateName, "inter_state")
        event.put(rewarded?.stateName, "rewarded_state")
        event.put(threadCount.toString(), "thread_count")
        event.put(killedByAnr.toString(), "terminated_by_anr_killer")
        event.build().send(tracker)
    }
}
