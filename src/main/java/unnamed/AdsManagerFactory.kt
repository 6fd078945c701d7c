package unnamed

import android.app.Application
import android.content.Context

/** Builds the ads manager from the application context that the instance holder hands over. */
object AdsManagerFactory : (Context) -> Any {
    override fun invoke(context: Context): Any = AdsManager(context.applicationContext as Application)
}
