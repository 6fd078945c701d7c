package unnamed

/**
 * The ads manager's lazy values and custom config parameters; the kind picks which: 0 the core
 * component, 1 the interstitial controller, 2 the seconds since the last interstitial
 * (`last_inter_sec`, -1 before the first), 3 the configured delay between interstitials
 * (`inter_delay`).
 */
class AdsManagerProvider(private val manager: AdsManager, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> CoreComponent(manager.application)
        1 -> manager.component.interstitial
        2 -> manager.interstitialHolder.secondsSinceLastShow()
        3 -> manager.interstitialHolder.interDelay()
        else -> throw IllegalArgumentException("Unknown provider: $kind")
    }
}
