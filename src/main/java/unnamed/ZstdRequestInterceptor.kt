/*
 * OkHttp interceptor that compresses request bodies with zstd using a shared dictionary and marks
 * them with a Content-Encoding header. Requests with no body, an existing encoding, or a
 * MiscHelpers tag pass through unchanged. The same happens when no dictionary is present or
 * compression throws.
 */
package unnamed

import com.github.luben.zstd.Zstd
import java.util.logging.Level
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer

class ZstdRequestInterceptor(private val dictHolder: DictionaryHolder) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val origBody = request.body
    if (origBody == null || request.header("Content-Encoding") != null || request.tag(MiscHelpers::class.java) != null)
      return chain.proceed(request)

    val buffer = Buffer()
    // The body is copied into memory so the compressed copy can be built while the original
    // request stays available for a plain resend.
    origBody.writeTo(buffer)
    val raw = buffer.readByteArray()

    val dict = dictHolder.dictionary.value
    val compressed = if (dict != null) {
      try {
        Zstd.compress(raw, dict)
      } catch (e: Throwable) {
        val log = ZstdSupport.log
        if (log.enabled) log.logger.log(Level.SEVERE, "Failed to compress with zstd", e)
        null
      }
    } else {
      null
    }

    if (compressed == null) {
      val log = ZstdSupport.log
      if (log.enabled) log.logger.log(Level.FINE, "zstd unavailable, proceeding with original request")
      return chain.proceed(request)
    }

    // create new request with new payload
    val zstdRequest = request.newBuilder()
      .header("Content-Encoding", "zstd")
      .method(request.method, compressed.toRequestBody(origBody.contentType()))
      .build()

    val response = chain.proceed(zstdRequest)
    // On 503 the compressed response is closed and the original uncompressed request is sent once.
    // That second response is returned whatever its code.
    if (response.code == 503) {
      response.close()
      val log = ZstdSupport.log
      if (log.enabled) log.logger.log(Level.FINE, "zstd request rejected with 503, resending original request")
      return chain.proceed(request)
    }

    return response
  }
}
