/*
 * Wraps a single delegate source as its only child. The media item, the single-window flag and the
 * timeline are read straight from the delegate. Times and window indices pass through unchanged,
 * and period requests go through the overridable transformPeriod, which returns the request as is
 * by default. Each child refresh forwards the new timeline to the abstract onTimelineChanged.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;

public abstract class ForwardingMediaSource extends CompositeSource {
    public final MediaSourceBase delegate;

    public ForwardingMediaSource(MediaSourceBase delegate) {
        this.delegate = delegate;
    }

    public abstract void onTimelineChanged(Timeline timelineChanged);

    @Override
    public final MediaItem getMediaItem() {
        return this.delegate.getMediaItem();
    }

    @Override
    public final boolean isSingleWindow() {
        return this.delegate.isSingleWindow();
    }

    /**
     * The listener and a new handler are stored before refreshSource runs, so they are already set
     * when the delegate is prepared as a child.
     */
    @Override
    public final void prepareSource(TransferObserver mediaTransferListener) {
        this.mediaTransferListener = mediaTransferListener;
        eventHandler = HandlerUtil.createHandler(null);
        refreshSource();
    }

    @Override
    public final WrappedValueCopy mapPeriod(Object id, WrappedValueCopy request) {
        return transformPeriod(request);
    }

    public WrappedValueCopy transformPeriod(WrappedValueCopy request) {
        return request;
    }

    @Override
    public final long mapTime(Object id, long j) {
        return j;
    }

    @Override
    public final int mapWindowIndex(Object id, int windowIndex) {
        return windowIndex;
    }

    @Override
    public final void onChildSourceInfoRefreshed(Object id, SourceHandle source, Timeline timeline) {
        onTimelineChanged(timeline);
    }

    @Override
    public final Timeline getTimeline() {
        return this.delegate.getTimeline();
    }

    /**
     * By default, prepares the delegate as a child under a null id; the mapping methods ignore
     * that id.
     */
    public void refreshSource() {
        prepareChildSource(null, this.delegate);
    }
}
