/*
 * Read-only StatisticsSource over a StatisticsData object. Every getter reads the current field of
 * the wrapped data, except isEnabled, which returns the flag fixed at construction.
 */
package unnamed;

import java.util.SortedMap;

public final class StatisticsView implements StatisticsSource {
    public final boolean enabled;
    public final StatisticsData source;

    public StatisticsView(StatisticsData statisticsData, Boolean enabled) {
        this.source = statisticsData;
        // Unboxing the argument means a null Boolean throws a NullPointerException here.
        this.enabled = enabled.booleanValue();
    }

    @Override
    public final SortedMap getEntries() {
        // The map field is returned directly, not copied, so callers see the source's own map.
        return this.source.entries;
    }

    @Override
    public final double getScale() {
        return this.source.scale;
    }

    @Override
    public final long getSize() {
        return this.source.size;
    }

    @Override
    public final StatisticsSettings getSettings() {
        return this.source.settings;
    }

    @Override
    public final boolean isActive() {
        return this.source.active;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final boolean isVisible() {
        return this.source.visible;
    }
}
