/*
 * Turns the headers of an applies response into AppliesData. Two headers are required and parsed
 * strictly, while the force and gate flags are optional. The region decides which region-specific
 * force flag is read and whether it overrides the general post force.
 */
package app.suppliers

import android.content.Context
import conversion.IntBooleans
import network.ConnectionManager
import okhttp3.Response
import range.RangeConfigParser

class AppliesResponseParser(
    val context: Context,
    val connectionManager: ConnectionManager
) {
    companion object {
        fun parseAppliesResponse(response: Response): AppliesData {
            // Both required headers use !! and toInt, so a missing header throws
            // NullPointerException and a non-numeric one throws NumberFormatException.
            val gdprVendorListVersion =
                response.header("X-Easy-Vendor-List-Version")!!.toInt()
            val easyApplies = response.header("X-Easy-Applies")!!.toInt()
            val region = EditSession.fromId(easyApplies)

            // A flag header whose text is not an int reaches IntBooleans as 0 through
            // parseIntOrZero.
            val easyPostForce = IntBooleans.toBoolean(
                false,
                response.header("X-Easy-Post-Force")?.let { NumberParser.parseIntOrZero(it) }
            )
            val easyAgate = IntBooleans.toBoolean(
                false,
                response.header("X-Easy-Agate")?.let { NumberParser.parseIntOrZero(it) }
            )
            var agateRange: String? = response.header("X-Easy-A-Range")
            // The range is kept only when it matches versionPattern: "4;7:9" is kept and "4-9" is
            // dropped. When dropped, the gate is disabled however X-Easy-Agate is set, and the
            // range is parsed from an empty string.
            if (agateRange == null || !NumberParser.versionPattern.matches(agateRange)) {
                agateRange = null
            }
            val agate = AGateConfig(
                isEnabled = easyAgate && (agateRange != null),
                rangeConfig = RangeConfigParser.parse(agateRange ?: "")
            )

            // The EU reads the GDPR force flag, opt-in regions the opt-in force flag
            return when (region) {
                EditSession.EU -> {
                    val easyGdprForce = IntBooleans.toBoolean(
                        false,
                        response.header("X-Easy-GDPR-Force")?.let { NumberParser.parseIntOrZero(it) }
                    )
                    // A true GDPR force clears post force: post 1 with GDPR 1 gives postForce
                    // false and gdprForce true, while with GDPR 0 the post force passes through.
                    AppliesData(
                        region,
                        gdprVendorListVersion,
                        if (easyGdprForce) false else easyPostForce,
                        easyGdprForce,
                        false,
                        agate
                    )
                }

                EditSession.OPT_IN -> {
                    val easyOptInForce = IntBooleans.toBoolean(
                        false,
                        response.header("X-Easy-Optin-Force")?.let { NumberParser.parseIntOrZero(it) }
                    )
                    AppliesData(
                        region,
                        gdprVendorListVersion,
                        if (easyOptInForce) false else easyPostForce,
                        false,
                        easyOptInForce,
                        agate
                    )
                }

                else -> AppliesData(
                    region,
                    gdprVendorListVersion,
                    easyPostForce,
                    false,
                    false,
                    agate
                )
            }
        }
    }
}
