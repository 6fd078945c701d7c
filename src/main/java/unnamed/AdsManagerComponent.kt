package unnamed

/** The ad formats, built once the ads config says ads are on; each takes its part of the config. */
class AdsManagerComponent(
    core: CoreComponent,
    @JvmField val configSource: ConfigSource,
    @JvmField val config: AdsConfig,
    @JvmField val trackers: Map<AdType, AdTypeTracker>
) {
    init {
        // The ad formats load through the MAX mediator, so its SDK starts with them.
        AppLovinSetup.start(core.context)
    }

    @JvmField
    val bannerController: Any = BannerController(core).also { it.configure(config) }

    @JvmField
    val interstitialController: Any = core.interstitial.also { it.configure(config) }

    @JvmField
    val rewardedController: Any = RewardedController(core).also { it.configure(config) }
}
