package app.config.id

/**
 * ConfigId config.
 *
 * @param configId Config id.
 */
data class ConfigIdConfig(
    val configId: String?,
)
