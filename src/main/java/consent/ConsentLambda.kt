/*
 * Acts by kind on an untyped input. Kind 0 logs an EasyConsentState at CONFIG level when SyncLog's
 * logger is enabled and returns Unit. Kind 1 returns the length of an HttpRequest's method. Any
 * other kind renders a String-to-JsonElement entry as the key written by z0_2.a, then a colon,
 * then the value.
 */
package consent

import a00.z0_2
import easyconsent.EasyConsentState
import java.util.logging.Level
import kotlinx.serialization.json.JsonElement
import log.SyncLog
import request.HttpRequest

class ConsentLambda(val kind: Int) : (Any) -> Any {

    override fun invoke(p: Any): Any = when (kind) {
        0 -> {
            val state: EasyConsentState = p as EasyConsentState
            val logger = SyncLog.logger
            if (logger.enabled) {
                logger.logger.log(Level.CONFIG, "[Sync] easy consent change detected, state=$state")
            }
            Unit
        }
        1 -> {
            val request: HttpRequest = p as HttpRequest
            request.method.length
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val entry = p as Map.Entry<String, JsonElement>
            val key = entry.key
            val value = entry.value
            val builder = StringBuilder()
            z0_2.a(key, builder)
            builder.append(':').append(value).toString()
        }
    }
}
