package unnamed

import java.util.logging.Level

/** Loads the ads config: fetches the remote config from the source and parses its `ads` section. */
class ConfigLoadBlock(
    private val source: ConfigSource,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val config = source.provider.fetch()
        ConfigSections.handOn(config)
        val ads = AdsConfig.parse(config.optJSONObject("ads"))
        val logger = AdsManagerLog.logger
        if (logger.isEnabled) {
            logger.delegate.log(Level.CONFIG, "Ads config loaded: enabled=" + ads.isEnabled)
        }
        return ads
    }
}
