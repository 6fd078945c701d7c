package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * [Interceptor] that saves the EUID header value of backend responses.
 *
 * It looks for the `x-easy-euid` header and saves the value if non-null.
 */
class EuidInterceptor : Interceptor {

    val configHolder: ConfigHolder = FirebaseIdProvider.getInstance()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The header is read from the response, so the call must proceed first.
        val response = chain.proceed(chain.request())

        // Uses the host of the request that produced the response, which after redirects can
        // differ from the original.
        val host = response.request.url.host
        if (me8.T0(host, "backend.example", false)) {
            // Without the header the stored value is left unchanged.
            response.header("x-easy-euid")?.let { euid ->
                (configHolder as FirebaseIdProvider).euidPreference.set(euid)
            }
        }

        return response
    }
}
