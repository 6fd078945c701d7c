/*
 * Single-argument callback switched on kind: 0 logs and raises the sync-required flag, returning
 * Unit; any other kind forwards to Z.a.
 */
package consent

import com.inmobi.media.W
import com.inmobi.media.Z
import java.util.logging.Level
import logging.EtsLoggerHolder

class ConsentEventHandler(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? =
        when (kind) {
            0 -> (target as PurposesViewModel).let { manager ->
                EtsLoggerHolder.logger.let { if (it.isEnabled) it.logger.log(Level.CONFIG, "[Sync] POST_FORCE consent change detected") }
                // FilteredFlow and SyncStateComparator read this flag.
                manager.settings.syncRequired().set(true)
                Unit
            }
            else -> Z.a(target as Z, p0 as W)
        }
}
