package unnamed

import android.content.Context
import com.lorrafen.block.puzzle.games.R
import java.io.IOException
import java.util.Date
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Server time: asks the config server once when no time is stored, reads its x-easy-date header
 * (an HTTP date) and keeps it in [timeState]; estimates move on with the boot clock.
 */
class TimeSync(context: Context) {
    @JvmField val timeState = TimeState(context)

    /** Setting: the server asked for the time. */
    @JvmField var serverUrl: String = context.getString(R.string.time_sync_url)

    private val syncLock = Mutex()

    fun onServerDate(text: String) {
        val date = Headers.headersOf("x-easy-date", text).getDate("x-easy-date")
        if (date == null) {
            ConfigLogger.logger.log(Level.WARNING, "[SERVER_DATE] can't read server date: $text")
            return
        }
        timeState.save(date.time)
    }

    private fun storedTime(): Long? {
        val preferences = timeState.preferences
        if (!preferences.preference("server_time_millis").isSet()) return null
        val elapsed = timeState.uptimeProvider() - preferences.getLong(0L, "uptime_millis").get()
        // After a reboot the boot clock starts again, so the stored time is not used until synced anew.
        if (elapsed < 0L) return null
        return preferences.getLong(0L, "server_time_millis").get() + elapsed.coerceAtLeast(0L)
    }

    private suspend fun sync() = syncLock.withLock {
        if (storedTime() != null) return@withLock
        val client = OkHttpClient.Builder().addInterceptor(ServerDateInterceptor(::onServerDate, serverUrl.toHttpUrl().host)).build()
        try {
            client.newCall(Request.Builder().url(serverUrl).build()).execute().close()
        } catch (e: IOException) {
            ConfigLogger.logger.log(Level.WARNING, "[SERVER_DATE] server time request failed: $e")
        }
    }

    /** Server time in milliseconds, or the device's time when the server can't be reached. */
    suspend fun getEstimatedServerTime(): Long = withContext(Dispatchers.IO) {
        sync()
        storedTime() ?: timeState.wallClockProvider()
    }

    suspend fun getEstimatedServerDate(): Date = Date(getEstimatedServerTime())

    suspend fun getEstimatedUnixTimestamp(): Long = getEstimatedServerTime() / 1000L

    companion object {
        @JvmField
        val holder = InstanceHolder().apply { factory = { context: Context -> TimeSync(context) } }

        @JvmStatic
        fun getInstance(): Any = holder.get()
    }
}
