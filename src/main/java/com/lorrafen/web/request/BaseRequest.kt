/*
 * Builds OkHttp GET and POST requests for the fixed url without sending them.
 */
package com.lorrafen.web.request

import androidx.annotation.Keep

import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import unnamed.ExposedToUnity

/**
 * Base network request.
 */
@ExposedToUnity
@Keep
open class BaseRequest(
    val client: OkHttpClient,
    val url: String
) {

    @JvmOverloads
    fun createPostRequest(
        requestBody: RequestBody,
        cacheControl: CacheControl = CacheControl.FORCE_NETWORK
    ): Request =
        Request.Builder()
            .url(url)
            .cacheControl(cacheControl)
            .post(requestBody)
            .build()

    @JvmOverloads
    fun createGetRequest(
        cacheControl: CacheControl = CacheControl.FORCE_NETWORK
    ): Request =
        Request.Builder()
            .url(url)
            .cacheControl(cacheControl)
            .get()
            .build()
}
