package unnamed

import com.google.gson.annotations.SerializedName as pv7

/**
 * Every field is nullable with a null default, so a key missing from the payload leaves that field
 * null.
 */
data class AnalyticsConfigDto(
    @field:pv7("ets") val etsConfig: EtsConfigDto? = null,
    @field:pv7("fairfax") val fairFaxConfig: FairFaxConfigDto? = null,
    @field:pv7("general_params_sending_enabled") val generalParamsSendingEnabled: Int? = null,
    @field:pv7("debug") val isDebugEnabled: Int? = null,
    @field:pv7("cache_size_event") val cacheSizeEventConfig: CacheSizeEventConfigDto? = null,
    @field:pv7("server_side_events") val serverSizeEvents: ServerSideEventConfigDto? = null,

    @field:pv7("segment") val segment: String? = null,
    @field:pv7("adjust_revenue") val sendAdjustRevenue: Int? = null,
    @field:pv7("upd_event_conf") val updateEventsConfig: Int? = null) {
    data class CacheSizeEventConfigDto(
        @field:pv7("enabled") val enabled: Int? = null,
        @field:pv7("threshold_mb") val thresholdMb: Long? = null,
        @field:pv7("snapshot_deep") val snapshotDepth: Int? = null,
        @field:pv7("min_snapshot_file_size_bytes") val minSnapshotFileSizeBytes: Long? = null,
        @field:pv7("interval") val interval: Int? = null
    )

    data class EtsConfigDto(
        @field:pv7("enabled") val isEnabled: Int? = null,
        @field:pv7("event_lt") val eventLifetimeDays: Int? = null,
        @field:pv7("batch_tth") val batchTimeThresholdSeconds: Long? = null,
        @field:pv7("batch_th") val batchThresholdCount: Int? = null
    )

    data class FairFaxConfigDto(
        @field:pv7("enabled") val isEnabled: Int? = null,
        @field:pv7("batch_time_threshold") val batchTimeThreshold: Int? = null,
        @field:pv7("batch_threshold") val batchThreshold: Int? = null,
        @field:pv7("event_lifetime_days") val eventLifetimeDays: Int? = null,
        @field:pv7("max_payload_size_bytes") val maxPayloadSizeBytes: Int? = null,
        @field:pv7("included_params") val includedParams: Set<String>? = null
    )

    data class ServerSideEventConfigDto(
        @field:pv7("enabled") val enabled: Int? = null
    )
}
