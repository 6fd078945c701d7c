/*
 * Carries the result of one applies response, read by AppliesUpdateHandler.
 */
package app.suppliers

data class AppliesData(
    val region: EditSession,
    val gdprVendorListVersion: Int,
    val easyPostForce: Boolean,
    val easyGdprForce: Boolean,
    val easyOptInForce: Boolean,
    val easyAgate: AGateConfig
)
