package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.SystemClock
import java.net.HttpURLConnection
import java.net.URL
import java.util.logging.Level
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/** A cross-promo campaign as the config lists it: its id, the promoted app and its format. */
interface Campaign {
    val id: String
    val appName: String
    val type: AdType
}

/** A web playable: the page shown full screen and the seconds before it may be closed. */
open class PlayableCampaign(
    override val id: String,
    override val appName: String,
    override val type: AdType,
    @JvmField val url: String,
    @JvmField val closeDelaySeconds: Int,
) : Campaign

class InterstitialCampaign(override val id: String, override val appName: String) : Campaign {
    override val type = AdType.INTERSTITIAL
}

class BannerCampaign(override val id: String, override val appName: String) : Campaign {
    override val type = AdType.BANNER
}

/** Marks an ad whose content is stored on the device, so it shows without a network. */
interface OfflineCampaignAd

interface CampaignListener {
    fun onShow()
    fun onClose()
}

/** A campaign with its impression storage and its analytics. */
class MultiPurposeHelper(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)

/** The placement a controller fills, and the activities whose session it shows in. */
class PlacementConfig(@JvmField val placement: Placement, @JvmField val sessionSource: ActivityTracker) {
    class Placement(@JvmField val id: Int)
}

/** Campaigns being shown are protected: a new config does not drop them while they show. */
class CampaignLoader {
    @JvmField
    val protectedIds: MutableSet<String> = LinkedHashSet()

    fun load(id: String) {
        protectedIds.add(id)
        CrossPromoModule.INSTANCE.log(Level.FINE, "Add campaign to protected: $id")
    }
}

/**
 * The campaigns of one format from the stored config, with their shows: the campaign of a
 * placement is the first listed for it that is protected or still in the config.
 */
class NetworkStore(private val client: NetworkClient, private val type: AdType) {
    @JvmField
    var campaignCount = 0
    private val shown = MutableStateFlow(0)

    fun findCampaign(placementId: Int): Campaign? = client.campaigns().firstOrNull {
        it.type == type && client.placementOf(it.id) == placementId
    }

    fun markAsShown(campaign: Campaign, count: Int) {
        campaignCount = count
        client.preferences.edit().putString("cross_promo_last_${type.key}", campaign.id).apply()
        shown.value = shown.value + 1
    }

    /** Logs the shows of this format as they happen. */
    suspend fun trackMetricsFlow() {
        shown.collect { CrossPromoModule.INSTANCE.log(Level.INFO, "${type.key} shows this session: $it") }
    }
}

/**
 * The cross-promo config server and the impressions store: [fetchConfig] asks the server for the
 * campaigns (sending back the ETag of the stored config) and keeps a new config; each step is an
 * ad_crosspromo_config_* event.
 */
class NetworkClient(context: Context, private val url: String, private val tracker: AdsEventTracker) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("cross_promo", Context.MODE_PRIVATE)

    fun getImpressions(id: String): Int = preferences.getInt("cross_promo_${id}_impressions", 0)

    fun fetchConfig() {
        val start = SystemClock.elapsedRealtime()
        // The server_url key (set where another server stands in) overrides the setting.
        val connection = URL(preferences.getString("server_url", url)).openConnection() as HttpURLConnection
        try {
            preferences.getString("crosspromo_config_etag", null)?.let { connection.setRequestProperty("If-None-Match", it) }
            val code = connection.responseCode
            if (code == 200) {
                val config = connection.inputStream.bufferedReader().use { it.readText() }
                JSONObject(config)
                val changed = config != preferences.getString("config_crosspromo", null)
                preferences.edit().putString("config_crosspromo", config)
                    .putString("crosspromo_config_etag", connection.getHeaderField("ETag")).apply()
                if (changed) {
                    tracker.track(AnalyticsEvent(Bundle(), "ad_crosspromo_config_changed", false, false))
                }
            } else if (code != 304) {
                throw java.io.IOException("HTTP $code")
            }
            val seconds = (SystemClock.elapsedRealtime() - start) / 500 * 0.5
            tracker.track(AnalyticsEventBuilder("ad_crosspromo_config_loaded", false, false, 8).put(seconds.toString(), "time_05s").build())
        } catch (e: Exception) {
            tracker.track(AnalyticsEventBuilder("ad_crosspromo_config_load_failed", false, false, 8).put(e.toString(), "issue").build())
        } finally {
            connection.disconnect()
        }
    }

    private fun config(): JSONObject = JSONObject(preferences.getString("config_crosspromo", null) ?: "{}")

    fun placementOf(id: String): Int {
        val list = config().optJSONArray("campaigns") ?: return -1
        return (0 until list.length()).map { list.getJSONObject(it) }.firstOrNull { it.optString("id") == id }?.optInt("placement", -1) ?: -1
    }

    fun campaigns(): List<Campaign> {
        val list = config().optJSONArray("campaigns") ?: return emptyList()
        return (0 until list.length()).map { list.getJSONObject(it) }.mapNotNull {
            val id = it.optString("id")
            val app = it.optString("app")
            when (it.optString("type")) {
                "rewarded" -> PlayableCampaign(id, app, AdType.REWARDED, it.optString("url"), it.optInt("close_delay_s", 5))
                "interstitial" -> InterstitialCampaign(id, app)
                "banner" -> BannerCampaign(id, app)
                else -> null
            }
        }
    }
}
