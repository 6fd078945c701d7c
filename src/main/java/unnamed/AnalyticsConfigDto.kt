/*
 * Holds the analytics configuration as Gson reads it from JSON, with one nested class for each
 * section. Every field is nullable and defaults to null, so a key missing from the JSON stays null
 * and the reader must pick a fallback. Switches such as enabled or debug are Ints, not Booleans,
 * so their values are passed on as read.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys only by the annotation strings. So server_side_events fills
 * serverSizeEvents and upd_event_conf fills updateEventsConfig. Renaming a property keeps parsing,
 * but changing a string changes the key that is read.
 */
data class AnalyticsConfigDto(
    @field:SerializedName("ets") val etsConfig: EtsConfigDto? = null,
    @field:SerializedName("fairfax") val fairFaxConfig: FairFaxConfigDto? = null,
    @field:SerializedName("general_params_sending_enabled") val generalParamsSendingEnabled: Int? = null,
    @field:SerializedName("debug") val isDebugEnabled: Int? = null,
    @field:SerializedName("cache_size_event") val cacheSizeEventConfig: CacheSizeEventConfigDto? = null,
    @field:SerializedName("server_side_events") val serverSizeEvents: ServerSideEventConfigDto? = null,

    @field:SerializedName("segment") val segment: String? = null,
    @field:SerializedName("adjust_revenue") val sendAdjustRevenue: Int? = null,
    @field:SerializedName("upd_event_conf") val updateEventsConfig: Int? = null) {
    /**
     * The JSON key snapshot_deep fills snapshotDepth, so the key and the property name differ here
     * on purpose of the mapping.
     */
    data class CacheSizeEventConfigDto(
        @field:SerializedName("enabled") val enabled: Int? = null,
        @field:SerializedName("threshold_mb") val thresholdMb: Long? = null,
        @field:SerializedName("snapshot_deep") val snapshotDepth: Int? = null,
        @field:SerializedName("min_snapshot_file_size_bytes") val minSnapshotFileSizeBytes: Long? = null,
        @field:SerializedName("interval") val interval: Int? = null
    )

    data class EtsConfigDto(
        @field:SerializedName("enabled") val isEnabled: Int? = null,
        @field:SerializedName("event_lt") val eventLifetimeDays: Int? = null,
        @field:SerializedName("batch_tth") val batchTimeThresholdSeconds: Long? = null,
        @field:SerializedName("batch_th") val batchThresholdCount: Int? = null
    )

    /**
     * includedParams is read from a JSON array into a Set, so repeated names in the array collapse
     * into one entry.
     */
    data class FairFaxConfigDto(
        @field:SerializedName("enabled") val isEnabled: Int? = null,
        @field:SerializedName("batch_time_threshold") val batchTimeThreshold: Int? = null,
        @field:SerializedName("batch_threshold") val batchThreshold: Int? = null,
        @field:SerializedName("event_lifetime_days") val eventLifetimeDays: Int? = null,
        @field:SerializedName("max_payload_size_bytes") val maxPayloadSizeBytes: Int? = null,
        @field:SerializedName("included_params") val includedParams: Set<String>? = null
    )

    data class ServerSideEventConfigDto(
        @field:SerializedName("enabled") val enabled: Int? = null
    )
}
