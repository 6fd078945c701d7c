package unnamed

import app.logging.EtsLogger
import java.util.logging.Logger

/** The ETS logger: writes to its delegate when it takes FINE messages. */
internal object EtsLog {
    val logger = EtsLogger(Logger.getLogger("ETS"))
}
