/*
 * Produces a value on demand, chosen by mode: modes 0 to 2 forward the source to helper calls. Any
 * other mode fetches keys through a KeyLoadTask's repository and logs a failure at SEVERE before
 * rethrowing it. On success it builds a KeyCache from the primary and secondary keys and the
 * task's settings, then passes that cache with the storage and resolver values to KeyManager.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.material.BottomSheetState
import androidx.compose.ui.unit.Density
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.G
import fairfax.KeyLoadTask
import kf.KeyManager
import pf.KeyCache
import wf.KeyLogs
import java.util.logging.Level

class KeyLoadAction(
    val source: Any,
    val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> return TextFieldDecoratorModifierNode.m(source as TextFieldDecoratorModifierNode)
            1 -> return BottomSheetState.b(source as Density)
            2 -> return G.b.a(source as e_2)


            else -> {
                val keyLoadTask = source as KeyLoadTask
                // runCatching holds any fetch exception so it can be logged before being rethrown.
                val outcome = runCatching { keyLoadTask.keyRepository.fetchKeys() }
                if (outcome.isFailure) {
                    val logger = KeyLogs.logger
                    if (logger.enabled) {
                        logger.delegate.log(
                            Level.SEVERE,
                            "[FAIRFAX]: FAILED TO LOAD KEYS, REMOTE REPOSITORY UNAVAILABLE [${outcome.exceptionOrNull()?.message}]",
                        )
                    }
                }
                // getOrThrow rethrows the captured failure, so no KeyCache or KeyManager is built
                // when fetching fails.
                val bundle = outcome.getOrThrow()
                val builtCache = KeyCache(bundle.primary, bundle.secondary, keyLoadTask.settings)
                return KeyManager(
                    keyLoadTask.storage.value,
                    keyLoadTask.resolver.value,
                    builtCache,
                )
            }
        }
    }
}
