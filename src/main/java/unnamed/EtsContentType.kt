/*
 * Holds one parsed JSON media type, with a UTF-8 charset, for reuse.
 */
package unnamed

import okhttp3.MediaType.Companion.toMediaType

internal object EtsContentType {
    /**
     * Parsed once, when the object is first accessed.
     */
    val MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
}
