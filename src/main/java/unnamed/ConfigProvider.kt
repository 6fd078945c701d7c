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
 * gives the config stored under `config`. An answer with a `redirect` (and its `etag`) is
 * followed to the config it names.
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
            val answer = JSONObject(body)
            val redirect = answer.optString("redirect", "")
            // A redirect answer names where the config is and its etag: the stored config stands
            // while the etag is the one it came with.
            val redirectEtag = answer.optString("etag", "")
            val configBody = when {
                redirect.isEmpty() -> body
                stored != null && redirectEtag.isNotEmpty() && redirectEtag == prefs?.getString("config_redirect_etag", "") -> stored
                else -> readRedirect(URL(URL(url), redirect))
            }
            prefs?.edit()?.putString("config", configBody)?.putString("config_etag", connection.getHeaderField("ETag") ?: "")
                ?.putString("config_redirect_etag", redirectEtag)?.apply()
            JSONObject(configBody)
        } finally {
            connection.disconnect()
        }
    }

    private fun readRedirect(location: URL): String {
        val connection = location.openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IllegalStateException("Config redirect failed: HTTP ${connection.responseCode}")
            }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}
