/*
 * Turns an API response into a ConfigIdConfig; configId stays null when the response or its
 * configIdDto is null.
 */
package app.config.id

import api.ApiResponse
import app.config.ResponseMapper

/**
 * Config id mapper.
 */
internal class ConfigIdMapper : ResponseMapper<Any> {
    override fun map(response: ApiResponse?): Any {
        val configId = response?.configIdDto?.c()
        return ConfigIdConfig(configId = configId)
    }
}
