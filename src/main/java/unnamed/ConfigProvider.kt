package unnamed

import android.content.SharedPreferences
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Fetches the remote config, the JSON that `/api/v3/init` answers, from [url]; the ads module reads
 * its `ads` section. With [prefs] the ETag is kept under `config_etag` and sent back; a 304 answer
 * gives the config stored under `config`.
 */
class ConfigProvider @JvmOverloads constructor(@JvmField val url: String, private val prefs: SharedPreferences? = null) {

    suspend fun fetch(): JSONObject = withContext(Dispatchers.IO) {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            connection.setRequestProperty("Accept", "application/json")
            val etag = prefs?.getString("config_etag", "") ?: ""
            if (etag.isNotEmpty()) connection.setRequestProperty("If-None-Match", etag)
            val code = connection.responseCode
            val stored = prefs?.getString("config", null)
            if (code == HttpURLConnection.HTTP_NOT_MODIFIED && stored != null) {
                return@withContext JSONObject(stored)
            }
            if (code != HttpURLConnection.HTTP_OK) {
                throw IllegalStateException("Config request failed: HTTP $code")
            }
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            val config = JSONObject(body)
            prefs?.edit()?.putString("config", body)?.putString("config_etag", connection.getHeaderField("ETag") ?: "")?.apply()
            config
        } finally {
            connection.disconnect()
        }
    }
}
