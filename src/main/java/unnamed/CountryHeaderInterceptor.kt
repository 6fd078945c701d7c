package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reads the country header from responses of the backend host
 * and forwards it via [countryListener] callback.
 */
internal class CountryHeaderInterceptor(
    private val countryListener: (String) -> Unit
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // Checks the host of the request that produced this response; after redirects it may
        // differ from the original request's host.
        if (response.request.url.host.endsWith("vendor.example")) {
            // The callback is not invoked when the header is absent.
            response.header("x-easy-country")?.let(countryListener)
        }
        return response
    }
}
