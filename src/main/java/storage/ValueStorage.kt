package storage

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Values read from the device: whether the user limits ad tracking (from the advertising id). */
open class ValueStorage(private val context: Context) {
    open suspend fun loadLatEnabled(): Boolean? = withContext(Dispatchers.IO) {
        AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled
    }
}
