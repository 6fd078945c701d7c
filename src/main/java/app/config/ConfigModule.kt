/*
 * Holds the Android context and the IO dispatcher for configuration work.
 */
package app.config

import android.content.Context
import configlog.configLogger
import crashreport.CrashReporter
import dispatchers.DispatcherHolder
import kotlinx.coroutines.CoroutineDispatcher

internal class ConfigModule(
    val context: Context,
) {

    val ioDispatcher: CoroutineDispatcher = DispatcherHolder.io

    internal companion object {

        /**
         * Logs the message and reports it as an IllegalStateException prefixed with
         * "ConfigModule.".
         */
        fun logError(message: String) {
            configLogger.e(message)
            CrashReporter.report(IllegalStateException("ConfigModule. $message"))
        }
    }
}
