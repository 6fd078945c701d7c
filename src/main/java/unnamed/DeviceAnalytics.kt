package unnamed

import android.content.ContentResolver

/** The device part of the ads analytics: what it reports comes from [deviceInfo]. */
class DeviceAnalytics(
    @JvmField val deviceInfo: AdsDeviceInfo,
    @JvmField val contentResolver: ContentResolver,
    @JvmField val sender: DeviceEventSender
)
