package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class ServerDateInterceptor(
    private val dateCallback: (String) -> Unit,
    private val configHost: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val host = response.request.url.host
        // Only the config host (the one the setting names) reports the header. A missing header is
        // skipped, and the response is always returned unchanged.
        if (host == configHost) {
            response.header("x-easy-date")?.also { dateCallback(it) }
        }

        return response
    }
}
