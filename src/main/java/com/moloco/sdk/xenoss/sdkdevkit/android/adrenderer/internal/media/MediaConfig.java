/*
 * Immutable value holding four media settings: chunk size, a streaming flag, a minimum playable
 * streaming duration in seconds for timeouts, and a disk cache clean-up limit. It follows the
 * Kotlin data class pattern. The componentN accessors support positional destructuring, copy and
 * copy$default derive altered instances, and equals, hashCode and toString work field by field.
 * Fields are final, so any change means building a new object through the constructor or copy.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class MediaConfig {
    public static final int STABLE = 0;
    public final int chunkSize;
    public final boolean isStreamingEnabled;
    public final double minStreamingPlayableDurationOnTimeoutSecs;
    public final int mediaCacheDiskCleanUpLimit;

    /**
     * Each argument whose bit is set in mask is replaced by the source instance's value. Bit 1 is
     * chunkSize, 2 is isStreamingEnabled, 4 is the duration and 8 is the clean-up limit. For
     * example, mask 5 keeps chunkSize and the duration from mediaConfig and takes the passed flag
     * and limit. The marker argument is not read.
     */
    public static MediaConfig copy$default(MediaConfig mediaConfig, int chunkSize, boolean isStreamingEnabled, double minStreamingPlayableDurationOnTimeoutSecs, int mediaCacheDiskCleanUpLimit, int mask, Object marker) {
        if ((mask & 1) != 0) {
            chunkSize = mediaConfig.chunkSize;
        }
        if ((mask & 2) != 0) {
            isStreamingEnabled = mediaConfig.isStreamingEnabled;
        }
        if ((mask & 4) != 0) {
            minStreamingPlayableDurationOnTimeoutSecs = mediaConfig.minStreamingPlayableDurationOnTimeoutSecs;
        }
        if ((mask & 8) != 0) {
            mediaCacheDiskCleanUpLimit = mediaConfig.mediaCacheDiskCleanUpLimit;
        }
        return mediaConfig.copy(chunkSize, isStreamingEnabled, minStreamingPlayableDurationOnTimeoutSecs, mediaCacheDiskCleanUpLimit);
    }

    /**
     * The componentN accessors return fields in constructor order, so destructuring callers depend
     * on that order staying fixed if fields are added or moved.
     */
    public final int component1() {
        return this.chunkSize;
    }

    public final boolean component2() {
        return this.isStreamingEnabled;
    }

    public final double component3() {
        return this.minStreamingPlayableDurationOnTimeoutSecs;
    }

    public final int component4() {
        return this.mediaCacheDiskCleanUpLimit;
    }

    @NotNull
    public final MediaConfig copy(int chunkSize, boolean isStreamingEnabled, double minStreamingPlayableDurationOnTimeoutSecs, int mediaCacheDiskCleanUpLimit) {
        return new MediaConfig(chunkSize, isStreamingEnabled, minStreamingPlayableDurationOnTimeoutSecs, mediaCacheDiskCleanUpLimit);
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false. The double
     * uses Double.compare rather than ==, so two NaN durations count as equal, while 0.0 and -0.0
     * do not.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaConfig)) {
            return false;
        }
        MediaConfig config = (MediaConfig) other;
        if (this.chunkSize != config.chunkSize) {
            return false;
        }
        if (this.isStreamingEnabled != config.isStreamingEnabled) {
            return false;
        }
        if (Double.compare(this.minStreamingPlayableDurationOnTimeoutSecs, config.minStreamingPlayableDurationOnTimeoutSecs) != 0) {
            return false;
        }
        return this.mediaCacheDiskCleanUpLimit == config.mediaCacheDiskCleanUpLimit;
    }

    /**
     * The chain starts with chunkSize's hash times 31. The two helpers then take the running
     * value, 31 and the next field: first isStreamingEnabled, then the duration. The limit's hash
     * is added last without a further multiply, so equal configs always give equal hashes.
     */
    @Override
    public int hashCode() {
        // Field hashes are combined through shared library helpers
        return Integer.hashCode(this.mediaCacheDiskCleanUpLimit) + androidx.compose.ui.graphics.colorspace.t.a(androidx.compose.animation.n_2.a(Integer.hashCode(this.chunkSize) * 31, 31, this.isStreamingEnabled), 31, this.minStreamingPlayableDurationOnTimeoutSecs);
    }

    @Override
    @NotNull
    public String toString() {
        // The builder carries the prefix and the first three fields. The last field and the
        // closing ')' are handed to a helper together with the builder.
        return androidx.activity.a_2.a(new StringBuilder("MediaConfig(chunkSize=").append(this.chunkSize)
                .append(", isStreamingEnabled=").append(this.isStreamingEnabled).append(", minStreamingPlayableDurationOnTimeoutSecs=")
                .append(this.minStreamingPlayableDurationOnTimeoutSecs).append(", mediaCacheDiskCleanUpLimit="), this.mediaCacheDiskCleanUpLimit, ')');
    }

    /**
     * No values are checked. Zero or negative sizes and limits, and NaN or negative durations, are
     * stored exactly as given.
     */
    public MediaConfig(int chunkSize, boolean isStreamingEnabled, double minStreamingPlayableDurationOnTimeoutSecs, int mediaCacheDiskCleanUpLimit) {
        this.chunkSize = chunkSize;
        this.isStreamingEnabled = isStreamingEnabled;
        this.minStreamingPlayableDurationOnTimeoutSecs = minStreamingPlayableDurationOnTimeoutSecs;
        this.mediaCacheDiskCleanUpLimit = mediaCacheDiskCleanUpLimit;
    }

    public final int getChunkSize() {
        return this.chunkSize;
    }

    public final boolean isStreamingEnabled() {
        return this.isStreamingEnabled;
    }

    public final double getMinStreamingPlayableDurationOnTimeoutSecs() {
        return this.minStreamingPlayableDurationOnTimeoutSecs;
    }

    public final int getMediaCacheDiskCleanUpLimit() {
        return this.mediaCacheDiskCleanUpLimit;
    }
}
