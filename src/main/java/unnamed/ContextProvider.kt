package unnamed

import android.content.Context

/** Provides the application context to the readers that need one. */
internal class ContextProvider(context: Context) {
    private val context: Context = context.applicationContext

    fun get(): Context = context
}
