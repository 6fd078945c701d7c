/*
 * Resolves the Adjust advertising id for the IdProvider base, falling back to the base id when
 * access is restricted or when Adjust is disabled after a GDPR forget request. fetchAdid first
 * checks the shared restriction flags, then polls Adjust's enabled state with retries, and asks
 * Adjust for the adid only once it reports enabled. When Adjust is disabled, the activity handler
 * is read by reflection to tell a forgotten user apart from an SDK that is not ready yet, and the
 * forgotten case is published through gdprForgottenFlow. A not-ready SDK is reported by throwing
 * rather than by returning null.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.adjust.sdk.ActivityHandler
import com.adjust.sdk.ActivityState
import com.adjust.sdk.Adjust
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.ref.WeakReference
import java.util.logging.Level
import kotlin.coroutines.resume

class AdjustIdProvider(
    application: Application,
) : IdProvider("AdjustId") {
    /**
     * Cached after the first reflective lookup so later calls skip getDeclaredField; it stays null
     * when the lookup yields no handler, so the lookup runs again next time.
     */
    private var activityHandler: ActivityHandler? = null
    /**
     * A weak reference does not keep the Application alive; once it is cleared, fetchAdid fails
     * with "Missed Context".
     */
    private val contextRef = WeakReference(application)
    /**
     * Only fetchAdid sets this, and only to true; nothing here resets it.
     */
    private val gdprForgotten = MutableStateFlow(false)
    val gdprForgottenFlow: StateFlow<Boolean> = gdprForgotten.asStateFlow()

    override suspend fun fetchAdid(): String? {
        // Access is blocked only when the provider is restricted and not explicitly allowed; the
        // base id is then returned unchanged without calling Adjust.
        if (isRestricted.get() && !isAllowed.get()) {
            val log = IdentifierLog.channel
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "$name access blocked, using empty id")
            }
            return id
        }
        val context: Context = contextRef.get() ?: error("Missed Context")

        val hasAdid =
            retryUntil(longArrayOf(1L, 2L, 5L), true) {
                suspendCancellableCoroutine { cont ->
                    Adjust.isEnabled(context) { enabled -> cont.resume(enabled) }
                }
            }
        // Any result other than true, including null from retryUntil, takes the disabled path.
        if (hasAdid != true) {
            var handler = activityHandler
            if (handler == null) {
                // Adjust keeps its handler in a private field of the default instance
                val adjustInstance = Adjust.getDefaultInstance()
                // This lookup sits outside the try below, so a missing field throws
                // NoSuchFieldException out of fetchAdid.
                val field = adjustInstance::class.java.getDeclaredField("activityHandler").apply { isAccessible = true }
                handler = field.get(adjustInstance) as? ActivityHandler
                activityHandler = handler
            }
            var isGdprForgotten = false
            if (handler != null) {
                try {
                    isGdprForgotten =
                        ActivityState::class.java
                            .getDeclaredField("isGdprForgotten")
                            .apply { isAccessible = true }
                            .getBoolean(handler.activityState)
                } catch (e: Exception) {
                    // Unreadable state counts as not forgotten
                }
            }

            // A disabled SDK without the forgotten flag counts as not ready yet.
            if (!isGdprForgotten) {
                throw Throwable("$name not ready: adjust is not enabled")
            }
            gdprForgotten.value = true
            val log = IdentifierLog.channel
            if (log.isEnabled) {
                log.logger.log(Level.CONFIG, "$name: isGdprForgotten state detected, returning empty id")
            }
            return id
        }

        // A null or empty adid is treated as not ready and thrown, so only a non-empty value is
        // returned.
        val adid =
            suspendCancellableCoroutine<String?> { cont ->
                Adjust.getAdid { value -> cont.resume(value) }
            }.takeIf { it.isNullOrEmpty().not() } ?: throw Throwable("$name not ready")
        return adid
    }
}
