/*
 * Provides process-wide coroutine scopes for IO and main-thread work. Each scope has its own
 * SupervisorJob, so a failing child cancels neither its siblings nor the scope. Both scopes share
 * one exception handler.
 */
package coroutines2

import com.ironsource.sdk.controller.m0

import corelog.CoreLog

import dispatchers.AppDispatchers

import java.util.logging.Level

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object AppScopes {

    private val handler = ExceptionHandler(CoroutineExceptionHandler)

    val backgroundScope = CoroutineScope(SupervisorJob() + AppDispatchers.io + handler)
    val uiScope = CoroutineScope(SupervisorJob() + AppDispatchers.main + handler)

    /**
     * It is registered under CoroutineExceptionHandler.Key so coroutines in these scopes use it.
     * It returns at once when core logging is disabled; otherwise it passes the message, logger,
     * SEVERE and the exception to m0.c.
     */
    private class ExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val log = CoreLog.logger
            if (!log.isEnabled) {
                return
            }
            m0.c("Unhandled Exception Received: ", exception.message, log.logger, Level.SEVERE, exception)
        }
    }
}
