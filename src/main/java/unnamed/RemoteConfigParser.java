/*
 * Builds a CacheSizeEventConfig from the cache-size section of the analytics block of a remote
 * config response. A null response, analytics block or section leaves dto null. Each field then
 * goes through the FlowBuilderKt helpers with a null value, so a config is still produced when the
 * section is missing.
 */
package unnamed;

public final class RemoteConfigParser implements ConfigSource {
    //region ConfigSource implementation
    @Override
    public final Object parse(ConfigResponse remoteConfig) {
        return parseConfig(remoteConfig);
    }
    //endregion

    public static CacheSizeEventConfig parseConfig(ConfigResponse remoteConfig) {
        final AnalyticsConfigDto analytics;
        final AnalyticsConfigDto.CacheSizeEventConfigDto dto;
        if (remoteConfig != null && (analytics = remoteConfig.getAnalytics()) != null) {
            dto = analytics.getCacheSizeEventConfig();
        } else {
            dto = null;
        }

        final boolean enabled = FlowBuilderKt.booleanOrDefault(true, dto != null ? dto.getEnabled() : null);
        final long thresholdMb = ((Number) FlowBuilderKt.valueOrDefault(dto != null ? dto.getThresholdMb() : null, 0L, false, null, 1500L, 14)).longValue();
        final int snapshotDepth = ((Number) FlowBuilderKt.valueOrDefault(dto != null ? dto.getSnapshotDepth() : null, 0, false, null, 0, 14)).intValue();
        final long minSnapshotFileSizeMb = ((Number) FlowBuilderKt.valueOrDefault(dto != null ? dto.getMinSnapshotFileSizeBytes() : null, 0L, false, null, 1000L, 14)).longValue();
        final int chartRefreshIntervalSeconds = ((Number) FlowBuilderKt.valueOrDefault(dto != null ? dto.getInterval() : null, 5, false, null, 5, 14)).intValue();

        // The constructor takes snapshotDepth, interval, threshold, minimum size and enabled, in
        // an order that differs from the order the locals are computed in. Keep the arguments
        // aligned when editing.
        return new CacheSizeEventConfig(snapshotDepth, chartRefreshIntervalSeconds, thresholdMb, minSnapshotFileSizeMb, enabled);
    }
}
