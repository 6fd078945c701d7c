/*
 * Relays media load and session events from one child source to the shared event dispatcher. Each
 * callback first maps the child's window index and period through resolvePeriod. If the period is
 * not among the holder's active periods, the event is dropped. Otherwise a task carrying the
 * mapped pair and the event data is posted to the dispatcher's playback handler, so listeners run
 * on that handler's thread instead of the caller's. The trailing byte on each task selects which
 * event that task class delivers.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class MediaSourceEventRelay implements MediaEventListener, TaskStateListener {
    /**
     * Supplies the playback handler that every relayed event is posted to.
     */
    public final SourceListManager eventDispatcher;
    /**
     * The child source's holder: it supplies the active period ids, the uid used to qualify
     * periods, and the window offset.
     */
    public final SourceHolder periodInfo;

    public MediaSourceEventRelay(SourceListManager sourceList, SourceHolder holder) {
        this.eventDispatcher = sourceList;
        this.periodInfo = holder;
    }

    @Override
    public final void onLoadStarted(int windowIndex, PeriodId periodId, IdGenerator loadInfo, MediaDataInfo mediaData, int retryCount) {
        // The lookup runs on the calling thread before anything is posted; a null result means no
        // task is created.
        Pair resolvePeriod = resolvePeriod(windowIndex, periodId);
        if (resolvePeriod != null) {
            // Retry count travels with the load info so listeners see which attempt started.
            this.eventDispatcher.playbackHandler.post(new LoadStartedTask(this, resolvePeriod, loadInfo, mediaData, retryCount, (byte) 0));
        }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, PeriodId periodId, IdGenerator loadInfo, MediaDataInfo mediaData) {
        Pair resolvePeriod = resolvePeriod(windowIndex, periodId);
        if (resolvePeriod != null) {
            // LoadEventTask with byte 0 is the completed event; onLoadCanceled posts the same
            // class with byte 1.
            this.eventDispatcher.playbackHandler.post(new LoadEventTask(this, resolvePeriod, loadInfo, mediaData, (byte) 0));
        }
    }

    @Override
    public final void onFailed(int windowIndex, PeriodId periodId, Exception exc) {
        Pair resolvePeriod = resolvePeriod(windowIndex, periodId);
        if (resolvePeriod != null) {
            // PairEventTask with byte 4 carries the exception; onMediaDataChanged uses the same
            // class with byte 5 to carry media data.
            this.eventDispatcher.playbackHandler.post(new PairEventTask(this, resolvePeriod, exc, (byte) 4));
        }
    }

    @Override
    public final void onProgress(int windowIndex, PeriodId periodId, int state) {
        Pair resolvePeriod = resolvePeriod(windowIndex, periodId);
        if (resolvePeriod != null) {
            this.eventDispatcher.playbackHandler.post(new IntEventTask(this, resolvePeriod, state, (byte) 2));
        }
    }

    @Override
    public final void onStarted(int windowIndex, PeriodId periodId) {
        Pair resolvePeriod = resolvePeriod(windowIndex, periodId);
        if (resolvePeriod != null) {
            // Byte 2 separates this event from onFinished (0) and onPaused (1), which post the
            // same task class.
            this.eventDispatcher.playbackHandler.post(new SessionEventTask(this, resolvePeriod, (byte) 2));
        }
    }

    @Override
    public final void onLoadError(int windowIndex, PeriodId periodId, IdGenerator loadInfo, MediaDataInfo mediaData, IOException iOException, boolean wasCanceled) {
        Pair resolvePeriod = resolvePeriod(windowIndex, periodId);
        if (resolvePeriod != null) {
            // The wasCanceled flag and the IOException both travel with the task, so listeners can
            // tell a cancelled load from a real failure.
            this.eventDispatcher.playbackHandler.post(new LoadErrorTask(this, resolvePeriod, loadInfo, mediaData, iOException, wasCanceled, (byte) 3));
        }
    }

    @Override
    public final void onFinished(int windowIndex, PeriodId periodId) {
        Pair resolvePeriod = resolvePeriod(windowIndex, periodId);
        if (resolvePeriod != null) {
            // Byte 0 on SessionEventTask marks the finished event.
            this.eventDispatcher.playbackHandler.post(new SessionEventTask(this, resolvePeriod, (byte) 0));
        }
    }

    @Override
    public final void onLoadCanceled(int windowIndex, PeriodId periodId, IdGenerator loadInfo, MediaDataInfo mediaData) {
        Pair resolvePeriod = resolvePeriod(windowIndex, periodId);
        if (resolvePeriod != null) {
            // Same task class as a completed load; byte 1 marks it as cancelled.
            this.eventDispatcher.playbackHandler.post(new LoadEventTask(this, resolvePeriod, loadInfo, mediaData, (byte) 1));
        }
    }

    @Override
    public final void onPaused(int windowIndex, PeriodId periodId) {
        Pair resolvePeriod = resolvePeriod(windowIndex, periodId);
        if (resolvePeriod != null) {
            // Byte 1 on SessionEventTask marks the paused event.
            this.eventDispatcher.playbackHandler.post(new SessionEventTask(this, resolvePeriod, (byte) 1));
        }
    }

    @Override
    public final void onMediaDataChanged(int windowIndex, PeriodId periodId, MediaDataInfo mediaData) {
        Pair resolvePeriod = resolvePeriod(windowIndex, periodId);
        if (resolvePeriod != null) {
            // Byte 5 marks a media data change on the shared pair-event task class.
            this.eventDispatcher.playbackHandler.post(new PairEventTask(this, resolvePeriod, mediaData, (byte) 5));
        }
    }

    // Maps a child period to this holder's window index and period uid; null if the period is not active here.
    public final Pair resolvePeriod(int windowIndex, PeriodId periodId) {
        PeriodId resolved;
        PeriodId result = null;
        // A null periodId skips the search entirely, and the method still returns a pair with the
        // shifted window index and a null period.
        if (periodId == null) {
            resolved = null;
        } else {
            int index = 0;
            while (true) {
                // Linear scan of the active ids that matches on sequenceNumber only; when no id
                // matches, resolved stays null.
                if (index >= this.periodInfo.activePeriodIds.size()) {
                    resolved = null;
                    break;
                } else if (((PeriodId) this.periodInfo.activePeriodIds.get(index)).sequenceNumber == periodId.sequenceNumber) {
                    int sdkVersion = SdkInfo.version;
                    // The matched period gets a compound uid made by pairing the holder's uid with
                    // the child period's own uid.
                    resolved = periodId.withPeriodUid(Pair.create(this.periodInfo.uid, periodId.periodUid));
                    break;
                } else {
                    index++;
                }
            }
            // A non-null id with no active match returns null, so the caller drops the event.
            if (resolved == null) {
                return null;
            }
        }
        SourceHolder holder = this.periodInfo;
        // Shifts the window index by the holder's first window; for example, child window 2 with
        // firstWindowIndex 5 becomes 7.
        int adjustedIndex = windowIndex + holder.firstWindowIndex;
        // The period half of the pair stays null when the caller passed no period.
        if (periodId != null) {
            result = resolved;
        }
        return Pair.create(Integer.valueOf(adjustedIndex), result);
    }
}
