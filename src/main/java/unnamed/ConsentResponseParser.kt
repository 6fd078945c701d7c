/*
 * Turns the headers of an HTTP response into a VendorListState. The vendor list version and
 * applies headers are required, while the force flags and the A-range are optional. The region
 * then decides whether a GDPR or an opt-in force header also applies.
 */
package unnamed

import android.content.Context
import okhttp3.Response

class ConsentResponseParser(
    @JvmField val context: Context,
    @JvmField val client: ConsentClient
) {
    companion object {
        @JvmStatic
        fun parseConsentResponse(response: Response): VendorListState {
            // Throws if either required header is missing (the !!) or is not a number (toInt).
            val vendorListVersion = response.header("X-Easy-Vendor-List-Version")!!.toInt()
            val region = CompanionFunctions.regionFromValue(response.header("X-Easy-Applies")!!.toInt())
            val postForce = Extensions.toBoolean(false, response.header("X-Easy-Post-Force")?.let {
                SafeIntParser.parseIntOrZero(it)
            })
            val isFlag = Extensions.toBoolean(false, response.header("X-Easy-Agate")?.let {
                SafeIntParser.parseIntOrZero(it)
            })
            val aRangeHeader = response.header("X-Easy-A-Range")
            // The range is kept only if it matches INT_PATTERN. Otherwise an empty string is
            // parsed, and the gate is enabled only when the flag is set and a range was kept.
            val finalARange = if (aRangeHeader != null && SafeIntParser.INT_PATTERN.matches(aRangeHeader)) {
                aRangeHeader
            } else null

            val aGateRange = AGateRange(isFlag && finalARange != null, StringHelpers.parseRange(finalARange ?: ""))

            // For ordinals 1 and 4, a set region-specific force header clears postForce. For
            // example, GDPR force true with post force true yields post false and GDPR true.
            return when (region.ordinal) {
                1 -> {
                    val gdprForce = Extensions.toBoolean(false, response.header("X-Easy-GDPR-Force")?.let {
                        SafeIntParser.parseIntOrZero(it)
                    })
                    VendorListState(region, vendorListVersion, !gdprForce && postForce, gdprForce, false, aGateRange)
                }
                4 -> {
                    val optinForce = Extensions.toBoolean(false, response.header("X-Easy-Optin-Force")?.let {
                        SafeIntParser.parseIntOrZero(it)
                    })
                    VendorListState(region, vendorListVersion, !optinForce && postForce, false, optinForce, aGateRange)
                }
                else -> {
                    VendorListState(region, vendorListVersion, postForce, false, false, aGateRange)
                }
            }
        }
    }
}
