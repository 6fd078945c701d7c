package unnamed

import java.util.logging.Level
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The billing plug-in's scope: its calls run on the main thread, and a failed one is logged. */
object BillingScopes {
    @JvmField
    val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, e ->
            Logging.log.log(Level.SEVERE, "Billing call failed: $e")
        }
    )
}
