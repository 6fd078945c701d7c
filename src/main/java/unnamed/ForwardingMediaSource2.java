package unnamed;

import androidx.media3.common.MediaItem;

/**
 * Base class for a media source that wraps a single child source and delegates to it.
 */
public abstract class ForwardingMediaSource2 extends CompositeMediaSource<Void> {

    public final MediaSource mediaSource;

    public ForwardingMediaSource2(final MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    /**
     * Called when the timeline of the wrapped source has changed.
     *
     * @param newTimeline The new {@link Timeline2}.
     */
    public abstract void onTimelineChanged(final Timeline2 newTimeline);


    @Override
    public final MediaItem getMediaItem() {
        return mediaSource.getMediaItem();
    }

    @Override
    public final Timeline2 getInitialTimeline() {
        return mediaSource.getInitialTimeline();
    }

    @Override
    public final boolean isSingleWindow() {
        return mediaSource.isSingleWindow();
    }

    @Override
    public void updateMediaItem(final MediaItem mediaItem) {
        mediaSource.updateMediaItem(mediaItem);
    }

    @Override
    public final void prepareSourceInternal(final TransferListener mediaTransferListener) {
        this.mediaTransferListener = mediaTransferListener;
        // The event handler is created while this source is being prepared, before the child
        // source is prepared.
        eventHandler = HandlerUtil.createHandlerForCurrentLooper(null);
        // Subclasses can override refreshChildSource to change when or whether the child is
        // prepared.
        refreshChildSource();
    }

    /**
     * Called from {@link #prepareSourceInternal(TransferListener)}; prepares the wrapped source by default.
     */
    public void refreshChildSource() {
        prepareChildSource();
    }

    @Override
    public final MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(
            final Void id, final MediaPeriodId mediaPeriodId) {
        // The id is Void because there is only one child, so no child key is needed.
        return adjustPeriodPosition(mediaPeriodId);
    }

    @Override
    public final long getMediaTimeForChildMediaTime(final Void id, final long mediaTimeMs) {
        // Times from the only child pass through unchanged.
        return mediaTimeMs;
    }

    @Override
    public final int getWindowIndexForChildWindowIndex(final Void id, final int windowIndex) {
        // Window indices of the only child are used as they are.
        return windowIndex;
    }

    @Override
    public final void onChildSourceInfoRefreshed(
            final Void id, final ChildSource mediaSource, final Timeline2 newTimeline) {
        // Every timeline refresh of the child is handed to the subclass.
        onTimelineChanged(newTimeline);
    }

    /**
     * Maps a period id of the wrapped source; returns it unchanged by default.
     */
    public MediaPeriodId adjustPeriodPosition(final MediaPeriodId mediaPeriodId) {
        return mediaPeriodId;
    }

    /**
     * Prepares {@link #mediaSource} as the only child source.
     */
    public final void prepareChildSource() {
        // A null id stands for the single child and arrives as the Void id in the mapping methods
        // above.
        prepareChildSource(null, mediaSource);
    }
}
