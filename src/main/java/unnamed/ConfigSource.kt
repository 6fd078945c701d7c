package unnamed

/** The config that the ads manager was started with. */
class ConfigSource(@JvmField val provider: ConfigProvider)
