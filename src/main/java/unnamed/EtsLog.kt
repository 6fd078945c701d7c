package unnamed

import java.util.logging.Level
import java.util.logging.Logger

/** The ETS logger: writes to [delegate] when it takes FINE messages. */
internal object EtsLog {
    val logger = EtsLogger(Logger.getLogger("ETS"))
}

internal class EtsLogger(val delegate: Logger) {
    val enabled: Boolean
        get() = delegate.isLoggable(Level.FINE)
}
