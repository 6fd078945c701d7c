package la

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Single
import java.util.UUID

/**
 * The identifiers the consent server knows the device by: the app instance id, the advertising id
 * and the module's install (eaid), user (euid) and app-set (apsid) ids. The module's ids are made
 * once and kept on the device.
 */
class Identification(context: Context) {
    private val context = context.applicationContext
    private val preferences = this.context.getSharedPreferences("com.lorrafen.consent.IDS", Context.MODE_PRIVATE)

    class AppSetId(val id: String)

    val eaid: String get() = storedId("eaid")
    val euid: String get() = storedId("euid")
    val apsid: AppSetId get() = AppSetId(storedId("apsid"))

    fun instanceIdSingle(): Single<String> = Single.fromCallable { storedId("instance_id") }

    /** Without Play services the advertising id is empty and tracking is not limited. */
    fun advertisingInfoSingle(): Single<AdvertisingIdClient.Info> =
        Single.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context) }
            .onErrorReturn { AdvertisingIdClient.Info("", false) }

    @Synchronized
    private fun storedId(key: String): String =
        preferences.getString(key, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(key, it).apply()
        }
}
