/*
 * Holds three process-wide coroutine scopes: main, IO and default. They share one exception
 * handler that logs uncaught failures.
 */
package app.scopes

import adslog.AdsLog
import com.ironsource.sdk.controller.m0
import dispatchers.AppDispatchers
import java.util.logging.Level
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus

object CoroutineScopes {
    val appScope: CoroutineScope
    val ioScope: CoroutineScope
    val defaultScope: CoroutineScope
    init {
        // Registered under CoroutineExceptionHandler.Key, so coroutines find it as their
        // uncaught-exception handler.
        val errorHandler = ExceptionLogger(CoroutineExceptionHandler.Key)
        // MainScope already brings a SupervisorJob and the main dispatcher, so only the handler is
        // added here.
        appScope = MainScope().plus(
            errorHandler
        )
        // Each scope has its own SupervisorJob, so one failing child cancels neither its siblings
        // nor the scope.
        ioScope = CoroutineScope(
            SupervisorJob().plus(
                AppDispatchers.io
            ).plus(errorHandler)
        )
        defaultScope = CoroutineScope(
            SupervisorJob().plus(
                AppDispatchers.default
            ).plus(errorHandler)
        )
    }

    private class ExceptionLogger(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            val logger = AdsLog.logger
            val level = Level.SEVERE
            // When logging is disabled, the exception is dropped without any record.
            if (!logger.isEnabled) {
                return
            }
            m0.c("Unhandled Exception Received: ", exception.message, logger.javaLogger, level, exception)
        }
    }
}
