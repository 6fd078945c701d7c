/*
 * Binds the Yandex network to the shared fragment base with Yandex's consent setter and logging
 * toggle. On each construction it also switches off AppMetrica location tracking and statistics
 * sending.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import com.yandex.metrica.YandexMetrica

@Keep
class YandexFragment(
    context: Context
) : BaseAdNetworkFragment(
    AdNetwork.YANDEX,
    context
) {

    /**
     * Kotlin initializes in declaration order, so this runs before the overriding properties below
     * are set. These two settings do not depend on any consent answer.
     */
    init {
        YandexMetrica.setLocationTracking(context, false)
        YandexMetrica.setStatisticsSending(context, false)
    }

    override val boolConsentConsumer: (Boolean) -> Unit = YandexConsentSetter.instance

    override val enableTesting: (Boolean) -> Unit = YandexLogToggle.instance
}
