package app.analytics.ets.coroutines

import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The ETS module's scopes: [ioScope] for the database and the server, [scope] for its state flows. */
object EtsScopes {
    /** A failed job is logged; the module's other jobs go on. */
    private val errors = CoroutineExceptionHandler { _, e -> Logger.getLogger("ETS").log(Level.SEVERE, "ETS job failed: ${e.message}", e) }

    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + errors)

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + errors)
}
