/*
 * Turns a possibly null API response into a typed result.
 */
package app.config

import api.ApiResponse

interface ResponseMapper<T> {

    fun map(response: ApiResponse?): T
}
