/*
 * Turns Yandex Mobile Ads logging on or off. The single shared instance also serves as a (Boolean)
 * -> Unit callback.
 */
package com.lorrafen.ads.fragmentation

import com.yandex.mobile.ads.common.MobileAds

internal class YandexLogToggle private constructor() : (Boolean) -> Unit {

    internal fun setLogging(enabled: Boolean) {
        MobileAds.enableLogging(enabled)
    }

    override fun invoke(enabled: Boolean) {
        setLogging(enabled)
    }

    companion object {
        internal val instance = YandexLogToggle()
    }
}
