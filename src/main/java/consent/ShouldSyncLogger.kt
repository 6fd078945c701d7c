/*
 * Suspend step that logs the sync-on-session-start detection at CONFIG level; its Int argument is
 * unused.
 */
package consent

import java.util.logging.Level
import logging.EtsLoggerHolder

class ShouldSyncLogger {
    suspend fun run(it: Int) {
        EtsLoggerHolder.logger.let { logger ->
            if (logger.isEnabled) logger.logger.log(Level.CONFIG, "[Sync] sync on session started required detected")
        }
    }
}
