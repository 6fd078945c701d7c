/*
 * Fills a bundle with string values from the held device info: locale, app version, OS, device
 * details and a UTC time zone offset. It also adds the advertising ID, read through the provider's
 * info loader.
 */
package unnamed

import android.os.Bundle
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.TimeZone
import kotlin.math.abs

class DeviceParamsProvider(
    val deviceInfo: AdHolder
) : BundleEnricher {
    override suspend fun addToBundle(bundle: Bundle) {
        val info = deviceInfo
        bundle.putString("locale", info.locale.toString())
        bundle.putString("app_version", info.appVersion.value)
        bundle.putString("os_name", info.osName)
        bundle.putString("os_version", info.osVersion)
        val tz = TimeZone.getDefault()
        // The raw offset leaves out daylight saving. For example, -19800000 ms gives the sign "-",
        // 5 hours and 30 minutes, before each number is padded to two characters.
        val offset = tz.rawOffset
        val sign = if (offset < 0) "-" else "+"
        val hours = abs(offset).toLong() / 3600000L
        val minutes = (abs(offset).toLong() % 3600000L) / 60000L
        bundle.putString(
            "timezone",
            "UTC${sign}${StringUtils.padLeft(2, hours.toString())}:${StringUtils.padLeft(2, minutes.toString())}"
        )
        bundle.putString("device_type", info.deviceType)
        bundle.putString("device_model", info.deviceModel)
        bundle.putString("device_codename", info.deviceCodename)
        bundle.putString("device_brand", info.deviceBrand)
        // Both casts throw if the provider or the loader's result is some other type.
        val infoLoader = (info.firebaseIdProvider as AdIdProviderImpl).infoLoader
        bundle.putString("device_id", (infoLoader.invoke() as AdvertisingIdClient.Info).id)
    }
}
