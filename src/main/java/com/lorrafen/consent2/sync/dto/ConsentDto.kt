/*
 * Gson serializes it by the SerializedName keys, so renaming a property keeps the JSON the same,
 * while changing a key changes what the server receives. Purpose and Consent nest as JSON objects,
 * and Consent in turn nests Gdpr and Ccpa. Only the GDPR tc_string, purposes and analytics may be
 * null.
 */
package com.lorrafen.consent2.sync.dto

import com.google.gson.annotations.SerializedName

/**
 * The consent state posted to the consent server: the easy-consent answer, the GDPR, CCPA and
 * e-privacy answers with the TCF string, the region and the device.
 */
class ConsentDto(
    @SerializedName("purpose") val purpose: Purpose,
    @SerializedName("consent") val consent: Consent,
    @SerializedName("advertising_id") val advertisingId: String,
    @SerializedName("instance_id") val instanceId: String,
    @SerializedName("package_name") val packageName: String,
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("os_version") val osVersion: String,
) {
    class Purpose(
        @SerializedName("state") val state: Int,
        @SerializedName("iso8601") val iso8601: String,
    )

    /**
     * region, e_privacy and opt_status go out as plain ints; nothing here limits their values.
     */
    class Consent(
        @SerializedName("gdpr") val gdpr: Gdpr,
        @SerializedName("ccpa") val ccpa: Ccpa,
        @SerializedName("e_privacy") val ePrivacy: Int,
        @SerializedName("region") val region: Int,
        @SerializedName("opt_status") val optStatus: Int,
    ) {
        class Gdpr(
            @SerializedName("state") val state: Int,
            @SerializedName("cmp_id") val cmpId: Int,
            @SerializedName("tc_string") val tcString: String?,
            @SerializedName("purposes") val purposes: String?,
            @SerializedName("analytics") val analytics: Map<String, Int>?,
        )

        class Ccpa(
            @SerializedName("applies") val applies: Int,
            @SerializedName("state") val state: Int,
        )
    }
}
