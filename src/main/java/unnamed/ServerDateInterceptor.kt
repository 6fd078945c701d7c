package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class ServerDateInterceptor(
    private val dateCallback: (String) -> Unit
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val host = response.request.url.host
        // Only hosts with this prefix and suffix report the header. A missing header is skipped,
        // and the response is always returned unchanged.
        if (host.startsWith("cfg") && host.endsWith("vendor.example")) {
            response.header("x-easy-date")?.also { dateCallback(it) }
        }

        return response
    }
}
