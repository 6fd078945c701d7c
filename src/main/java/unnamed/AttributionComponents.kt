package unnamed

import android.content.Context
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/**
 * What the attribution gate of the ads init works with: the gate itself ([dispatcher], completed
 * when the ads init may go on), the stored attribution and the `ad_attribution` settings.
 */
class AttributionComponents(context: Context) {
    @JvmField val dispatcher = CompletableDeferred<Unit>()
    @JvmField val store = AttributionPrefs(context)
    @JvmField val settings = MutableStateFlow<BidSettings?>(null)

    /** Each attribution event paired with the settings, once these are known. */
    fun pairs(events: Flow<Any>): Flow<Pair<BidSettings, Any>> = combine(settings.filterNotNull(), events) { s, e -> Pair(s, e) }

    companion object {
        @JvmField val holder = InstanceHolder()
    }
}
