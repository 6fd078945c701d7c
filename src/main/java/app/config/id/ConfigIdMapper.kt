package app.config.id

import app.config.ResponseMapper
import response.ConfigResponse

/**
 * Config id mapper.
 */
internal class ConfigIdMapper : ResponseMapper {
    override fun map(response: ConfigResponse?): Any {
        // A null response or configIdDto gives a null configId.
        val configId = response?.configIdDto?.c()
        return ConfigIdConfig(configId = configId)
    }
}
