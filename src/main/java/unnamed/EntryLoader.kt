/*
 * Fetches server-defined events and converts each returned DTO into a ServerEvent. A failed
 * EnabledCheck or a null event list returns an empty list. Otherwise the request is built from the
 * holder's API client and the analytics tracker cache.
 */
package unnamed

import android.content.Context
import java.io.Serializable

class EntryLoader(
    context: Context,
    clientHolder: ApiClientHolder
) : AbstractDelegate(context, clientHolder) {
    private val cache = AnalyticsTracker(context)

    suspend fun loadEntries(): Serializable {
        val enabled = EnabledCheck(this, null, 1).invoke() as Boolean
        if (!enabled) {
            return emptyList<ServerEvent>() as Serializable
        }
        val request = ServerEventsRequest((this.apiHolder as ApiClientHolder).client(), cache)
        val response = request.load()
        val list = response.events() ?: return emptyList<ServerEvent>() as Serializable
        val list1 = ArrayList<ServerEvent>()
        // A DTO whose name or network is null throws in requireNotNull and is dropped. The result
        // can therefore be shorter than the response list.
        for (dto in (list as Iterable<ServerEventDto>)) {
            // Entries that fail to convert are skipped.
            val result: Any? = try {
                val name = dto.eventNameOrToken
                requireNotNull(name) { "Required value was null." }
                val builder = ServerEventBuilder(name.toString())
                val map = dto.params ?: emptyMap()
                builder.addParams(map)
                val network = dto.network
                requireNotNull(network) { "Required value was null." }
                // Each built event gets exactly one network, because the builder's set is cleared
                // before the DTO's network is added.
                val networks = arrayOf(network)
                val set = builder.networks
                set.clear()
                set.addAll(networks)
                builder.build()
            } catch (e: Throwable) {
                null
            }
            val dc = result as ServerEvent?
            if (dc != null) {
                list1.add(dc)
            }
        }
        return list1 as Serializable
    }
}
