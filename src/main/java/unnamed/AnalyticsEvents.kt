package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorrafen.ads.analytics.waterfall.WaterfallAttemptSerializer
import core.common.waterfall.WaterfallAttempt

/** The loaders' analytics: where their events go, and how floors and waterfalls are written into them. */
class AnalyticsEvents(@JvmField val sink: AdsEventTracker) {
    companion object {
        @JvmField
        val gson: Lazy<Gson> = lazy {
            GsonBuilder().registerTypeAdapter(WaterfallAttempt::class.java, WaterfallAttemptSerializer()).create()
        }

        /** A request without a floor carries no `floor` parameter. */
        @JvmStatic
        fun putFloor(event: AnalyticsEventBuilder, floor: Double?) {
            if (floor != null) {
                event.put(floor, "floor")
            }
        }
    }
}
