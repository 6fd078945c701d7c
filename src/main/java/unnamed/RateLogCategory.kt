package unnamed

import android.content.Context

/** Builds the rate module's singleton for [RateManager.logTag]. */
object RateLogCategory : (Context) -> Any {
    override fun invoke(context: Context): Any = RateManager(context)
}
