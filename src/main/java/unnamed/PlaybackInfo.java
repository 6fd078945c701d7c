/*
 * A snapshot of player state: the timeline, the current and loading period ids, requested and
 * discontinuity positions, playback state and error, and track groups and selection. It also holds
 * metadata, play-when-ready with its suppression reason, and playback parameters. Each with-method
 * and copyWithPeriodPosition builds a new PlaybackInfo that copies every field from this one
 * except those passed in, so callers replace snapshots instead of editing them. The three volatile
 * position fields are the only ones that can be reassigned on an existing instance.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;

import java.util.List;

public final class PlaybackInfo {
    /**
     * Shared period id that createDummy puts into both periodId and loadingMediaPeriodId.
     */
    public static final WrappedValueCopy DUMMY_MEDIA_PERIOD_ID = new WrappedValueCopy(new Object());
    /**
     * Volatile and not final, so a new position written by one thread becomes visible to other
     * threads without building a new snapshot; the same holds for positionUs and
     * totalBufferedDurationUs.
     */
    public volatile long bufferedPositionUs;
    public final long discontinuityStartPositionUs;
    public final boolean isLoading;
    public final boolean isSleepingForOffload;
    public final WrappedValueCopy loadingMediaPeriodId;
    public final com.google.android.exoplayer2.b playbackError;
    public final PlaybackParameters playbackParameters;
    public final int playbackState;
    public final int playbackSuppressionReason;
    public final WrappedValueCopy periodId;
    public volatile long positionUs;
    public final long requestedContentPositionUs;
    public final Timeline timeline;
    public final boolean playWhenReady;
    public final List staticMetadata;
    public final TrackSelectionResult trackSelectorResult;
    public final TrackGroupArray trackGroups;
    public volatile long totalBufferedDurationUs;

    /**
     * Stores each argument as given, with no checks; staticMetadata keeps the caller's list
     * reference.
     */
    public PlaybackInfo(Timeline timeline, WrappedValueCopy periodId, long requestedContentPositionUs, long discontinuityStartPositionUs, int playbackState, com.google.android.exoplayer2.b playbackError, boolean isLoading, TrackGroupArray trackGroups, TrackSelectionResult trackSelectorResult, List staticMetadata, WrappedValueCopy loadingMediaPeriodId, boolean playWhenReady, int playbackSuppressionReason, PlaybackParameters playbackParameters, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs, boolean isSleepingForOffload) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.staticMetadata = staticMetadata;
        this.loadingMediaPeriodId = loadingMediaPeriodId;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.isSleepingForOffload = isSleepingForOffload;
    }

    /**
     * Builds the starting snapshot around the given track selection. It uses the shared dummy id
     * for both the current and the loading period, playback state 1, no error and not loading. It
     * also sets TrackGroupArray.EMPTY, EmptyList metadata, play-when-ready false with reason 0,
     * and all three positions at 0.
     */
    public static PlaybackInfo createDummy(TrackSelectionResult trackSelectionResult) {
        Timeline timeline = Timeline.b;
        // Reading the field loads its class.
        ListSentinel sentinel = ListSentinels.EMPTY;
        return new PlaybackInfo(timeline, DUMMY_MEDIA_PERIOD_ID, -9223372036854775807L, 0, 1, null, false, TrackGroupArray.EMPTY, trackSelectionResult, EmptyList.INSTANCE, DUMMY_MEDIA_PERIOD_ID, false, 0, PlaybackParameters.e, 0, 0, 0, false);
    }

    /**
     * Only the loading period id changes; the current periodId is kept.
     */
    public final PlaybackInfo withLoadingMediaPeriodId(WrappedValueCopy wrappedValueCopy) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, wrappedValueCopy, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSleepingForOffload);
    }

    /**
     * Replaces the current period together with its positions, buffered duration, tracks and
     * metadata in one step. The loading period, bufferedPositionUs and playback flags are kept.
     * positionUs comes second here but last in the constructor.
     */
    public final PlaybackInfo copyWithPeriodPosition(WrappedValueCopy wrappedValueCopy, long positionUs, long requestedContentPositionUs, long discontinuityStartPositionUs, long totalBufferedDurationUs, TrackGroupArray trackGroupArray, TrackSelectionResult trackSelectionResult, List list) {
        return new PlaybackInfo(this.timeline, wrappedValueCopy, requestedContentPositionUs, discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, trackGroupArray, trackSelectionResult, list, this.loadingMediaPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, totalBufferedDurationUs, positionUs, this.isSleepingForOffload);
    }

    /**
     * The suppression reason comes first and the flag second, the reverse of the constructor's
     * order.
     */
    public final PlaybackInfo withPlayWhenReady(int suppressionReason, boolean playWhenReady) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, playWhenReady, suppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSleepingForOffload);
    }

    /**
     * Passing null clears the error and leaves every other field the same.
     */
    public final PlaybackInfo withPlaybackError(com.google.android.exoplayer2.b error) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, error, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSleepingForOffload);
    }

    public final PlaybackInfo withPlaybackParameters(PlaybackParameters parameters) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playbackSuppressionReason, parameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSleepingForOffload);
    }

    /**
     * Only playbackState changes; the stored error stays as it is.
     */
    public final PlaybackInfo withPlaybackState(int state) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, state, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSleepingForOffload);
    }

    /**
     * Swaps only the timeline and keeps the period ids and positions unchanged.
     */
    public final PlaybackInfo withTimeline(Timeline newTimeline) {
        return new PlaybackInfo(newTimeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSleepingForOffload);
    }
}
