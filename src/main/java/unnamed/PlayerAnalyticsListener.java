/*
 * Translates player and media-load callbacks into numbered events, each stamped with an EventTime
 * and passed to a ListenerSet. setPlayer must run before any stamped callback, because every
 * event-time path dereferences the player. setPlayer also rebuilds the ListenerSet on the given
 * looper, keeping its existing listeners. Event times resolve a media period id against the
 * timelines in mediaPeriodQueue: currentEventTime uses its quaternary id, currentPlaybackEventTime
 * its senary id, and load callbacks supply their own. Discontinuities and timeline changes refresh
 * the quaternary id before stamping, and notifyListeners stores the latest EventTime per code
 * before dispatch.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.util.List;

public final class PlayerAnalyticsListener implements AnalyticsListener {
    public final Clock clock;
    public final PeriodHolder window;
    public final com.google.android.exoplayer2.g periodWindow;
    public Player player;
    public HandlerWrapper handler;
    public final ComponentHolder mediaPeriodQueue;
    /**
     * Within this class it is only cleared, by a position discontinuity with reason 1.
     */
    public boolean pendingSeek;
    public ListenerSet listeners;
    /**
     * Holds the latest EventTime per event code; a newer event with the same code overwrites the
     * older entry.
     */
    public final SparseArray eventTimes;

    /**
     * This overload, onRenderedFirstFrame, onEvents and onLoadingChanged send nothing and record
     * no event time.
     */
    @Override
    public final void onPositionDiscontinuity(int i) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    /**
     * The clock must be non-null and, because createEventTime and setPlayer cast it, must also be
     * a HandlerFactory2. Listeners start on the constructing thread's looper, or on the main
     * looper when that thread has none, until setPlayer moves them.
     */
    public PlayerAnalyticsListener(Clock clock) {
        clock.getClass();
        this.clock = clock;
        int i = Util2.SDK_INT;
        Looper myLooper = Looper.myLooper();
        Looper mainLooper = myLooper != null ? myLooper : Looper.getMainLooper();
        BasicEvent eventAction = new BasicEvent((byte) 6);
        this.listeners = new ListenerSet(mainLooper, clock, eventAction);
        this.window = new PeriodHolder();
        this.periodWindow = new com.google.android.exoplayer2.g();
        // mediaPeriodQueue shares the same PeriodHolder instance as window.
        this.mediaPeriodQueue = new ComponentHolder(this.window);
        this.eventTimes = new SparseArray();
    }

    /**
     * Returns the event time for the media period held in mediaPeriodQueue.quaternary, which
     * position discontinuities and timeline changes refresh.
     */
    public final EventTime currentEventTime() {
        return eventTimeFor((WrappedValueCopy) this.mediaPeriodQueue.quaternary);
    }

    /**
     * Requires setPlayer to have run. A non-null id whose timeline is known in
     * mediaPeriodQueue.tertiary is stamped against that timeline. Otherwise the player's current
     * timeline and media item index are used.
     */
    public final EventTime eventTimeFor(WrappedValueCopy mediaPeriodId) {
        this.player.getClass();
        Timeline timeline;
        if (mediaPeriodId == null) {
            timeline = null;
        } else {
            timeline = (Timeline) ((RegularImmutableMap) this.mediaPeriodQueue.tertiary).get(mediaPeriodId);
        }
        if (mediaPeriodId != null && timeline != null) {
            // The window index is read from what timeline.g returns for the id's periodUid,
            // passing the shared window holder.
            return createEventTime(timeline, timeline.g(mediaPeriodId.periodUid, this.window).windowIndex, mediaPeriodId);
        }
        int currentMediaItemIndex = this.player.getCurrentMediaItemIndex();
        Timeline currentTimeline = this.player.getCurrentTimeline();
        // An index not below currentTimeline.o() swaps in Timeline.b and leaves the index
        // unchanged.
        if (currentMediaItemIndex >= currentTimeline.o()) {
            currentTimeline = Timeline.b;
        }
        return createEventTime(currentTimeline, currentMediaItemIndex, null);
    }

    /**
     * Builds an EventTime for the given timeline, index and id. It adds the player's current
     * timeline, index, quaternary period, position and total buffered duration.
     */
    public final EventTime createEventTime(Timeline timeline, int i, WrappedValueCopy mediaPeriodId) {
        long j;
        WrappedValueCopy mediaPeriodId2;
        boolean z;
        // When timeline.p() is true the id is dropped, so the ad branch below is never taken for
        // it.
        if (timeline.p()) {
            mediaPeriodId2 = null;
        } else {
            mediaPeriodId2 = mediaPeriodId;
        }
        ((HandlerFactory2) this.clock).getClass();
        // The timestamp comes straight from SystemClock; the cast above only requires the clock to
        // be a HandlerFactory2.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // z is true only when the requested timeline equals the player's current one and the index
        // matches.
        if (!timeline.equals(this.player.getCurrentTimeline()) || i != this.player.getCurrentMediaItemIndex()) {
            z = false;
        } else {
            z = true;
        }
        long j2 = 0;
        // For an ad id, the position is the player's current position only when z holds and both
        // the group and the ad index match. For example, an id for group 1, ad 0 while the player
        // is in group 1, ad 1 gives position 0.
        if (mediaPeriodId2 != null && mediaPeriodId2.isAd()) {
            if (z && this.player.getCurrentAdGroupIndex() == mediaPeriodId2.adGroupIndex && this.player.getCurrentAdIndexInAdGroup() == mediaPeriodId2.adIndexInAdGroup) {
                j2 = this.player.getCurrentPosition();
            }
        } else if (z) {
            // When content matches what is playing now, the content position is used and the
            // EventTime is built at once.
            j = this.player.getContentPosition();
            return new EventTime(elapsedRealtime, timeline, i, mediaPeriodId2, j, this.player.getCurrentTimeline(), this.player.getCurrentMediaItemIndex(), (WrappedValueCopy) this.mediaPeriodQueue.quaternary, this.player.getCurrentPosition(), this.player.getTotalBufferedDuration());
        } else if (!timeline.p()) {
            // Otherwise the position is the l value of timeline.m for index i, read via the shared
            // periodWindow and converted by Util2.usToMs. When p() holds it stays 0.
            j2 = Util2.usToMs(timeline.m(i, this.periodWindow, 0L).l);
        }
        j = j2;
        return new EventTime(elapsedRealtime, timeline, i, mediaPeriodId2, j, this.player.getCurrentTimeline(), this.player.getCurrentMediaItemIndex(), (WrappedValueCopy) this.mediaPeriodQueue.quaternary, this.player.getCurrentPosition(), this.player.getTotalBufferedDuration());
    }

    /**
     * Load callbacks use this method. A known id defers to eventTimeFor, which looks up the same
     * tertiary timeline again. An unknown id is stamped against Timeline.b with the given index.
     */
    public final EventTime eventTimeForWindow(int i, WrappedValueCopy mediaPeriodId) {
        this.player.getClass();
        if (mediaPeriodId != null) {
            if ((Timeline) ((RegularImmutableMap) this.mediaPeriodQueue.tertiary).get(mediaPeriodId) != null) {
                return eventTimeFor(mediaPeriodId);
            }
            return createEventTime(Timeline.b, i, mediaPeriodId);
        }
        Timeline currentTimeline = this.player.getCurrentTimeline();
        // Without an id, an index not below the current timeline's o() also falls back to
        // Timeline.b.
        if (i >= currentTimeline.o()) {
            currentTimeline = Timeline.b;
        }
        return createEventTime(currentTimeline, i, null);
    }

    /**
     * Works like currentEventTime but is keyed on mediaPeriodQueue.senary. The audio, video,
     * volume, skip-silence and surface-size callbacks use it.
     */
    public final EventTime currentPlaybackEventTime() {
        return eventTimeFor((WrappedValueCopy) this.mediaPeriodQueue.senary);
    }

    public final void notifyListeners(EventTime eventTime, int i, ListenerEvent event) {
        // The time is recorded in eventTimes before sendEvent is called.
        this.eventTimes.put(i, eventTime);
        this.listeners.sendEvent(i, event);
    }

    public final void setPlayer(Player player, Looper looper) {
        boolean z;
        // Attaching is allowed while no player is set, or when the secondary period list is empty;
        // otherwise checkState receives false.
        if (this.player == null || ((ImmutableList) this.mediaPeriodQueue.secondary).isEmpty()) {
            z = true;
        } else {
            z = false;
        }
        Preconditions2.checkState(z);
        player.getClass();
        this.player = player;
        // The handler runs on the given looper. The ListenerSet is rebuilt on that looper with the
        // same registered listeners and clock, plus a TypedEvent bound to this player.
        this.handler = ((HandlerFactory2) this.clock).createHandler(looper, null);
        ListenerSet listenerSet = this.listeners;
        TypedEvent typedEvent = new TypedEvent(this, player, (byte) 5);
        Clock clock = listenerSet.clock;
        this.listeners = new ListenerSet(listenerSet.registeredListeners, looper, clock, typedEvent);
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        notifyListeners(currentPlaybackEventTime(), 20, new BasicEvent((byte) 2));
    }

    @Override
    public final void onAudioSessionIdChanged(int i) {
        notifyListeners(currentPlaybackEventTime(), 21, new BasicEvent((byte) 2));
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        notifyListeners(currentEventTime(), 13, new BasicEvent((byte) 2));
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        notifyListeners(currentEventTime(), 27, new BasicEvent((byte) 2));
    }

    @Override
    public final void onCues(List list) {
        // Both onCues overloads use code 27; only this one passes the cue list along, in a
        // CuesEvent.
        EventTime currentEventTime = currentEventTime();
        notifyListeners(currentEventTime, 27, new CuesEvent(currentEventTime, list, (byte) 1));
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        notifyListeners(currentEventTime(), 29, new BasicEvent((byte) 2));
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean z) {
        notifyListeners(currentEventTime(), 30, new BasicEvent((byte) 2));
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
    }

    @Override
    public final void onIsLoadingChanged(boolean z) {
        notifyListeners(currentEventTime(), 3, new BasicEvent((byte) 2));
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        notifyListeners(currentEventTime(), 7, new BasicEvent((byte) 2));
    }

    @Override
    public final void onLoadingChanged(boolean z) {
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long j) {
        notifyListeners(currentEventTime(), 18, new BasicEvent((byte) 2));
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        notifyListeners(currentEventTime(), 1, new BasicEvent((byte) 2));
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        notifyListeners(currentEventTime(), 14, new BasicEvent((byte) 2));
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        notifyListeners(currentEventTime(), 28, new BasicEvent((byte) 2));
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        notifyListeners(currentEventTime(), 5, new BasicEvent((byte) 2));
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        notifyListeners(currentEventTime(), 12, new BasicEvent((byte) 2));
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        notifyListeners(currentEventTime(), 4, new BasicEvent((byte) 2));
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
        notifyListeners(currentEventTime(), 6, new BasicEvent((byte) 2));
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // An error of type com.google.android.exoplayer2.b with a non-null m field is stamped
        // against the period wrapped from that field. Any other error uses the current event time,
        // and the event code is 10.
        EventTime eventTime;
        WrappedValue mediaPeriodId = null;
        if (error instanceof com.google.android.exoplayer2.b) {
            mediaPeriodId = ((com.google.android.exoplayer2.b) error).m;
        }
        if (mediaPeriodId != null) {
            eventTime = eventTimeFor(new WrappedValueCopy(mediaPeriodId));
        } else {
            eventTime = currentEventTime();
        }
        notifyListeners(eventTime, 10, new ErrorEvent(eventTime, error, (byte) 21));
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        // Picks the event time the same way as onPlayerError and shares code 10, but sends a
        // BasicEvent without the error.
        EventTime eventTime2;
        WrappedValue mediaPeriodId = null;
        if (error instanceof com.google.android.exoplayer2.b) {
            mediaPeriodId = ((com.google.android.exoplayer2.b) error).m;
        }
        if (mediaPeriodId != null) {
            eventTime2 = eventTimeFor(new WrappedValueCopy(mediaPeriodId));
        } else {
            eventTime2 = currentEventTime();
        }
        notifyListeners(eventTime2, 10, new BasicEvent((byte) 2));
    }

    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
        // Code -1 is shared with onSeekProcessed.
        notifyListeners(currentEventTime(), -1, new BasicEvent((byte) 2));
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        notifyListeners(currentEventTime(), 15, new BasicEvent((byte) 2));
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
        // Reason 1 clears pendingSeek before anything else happens.
        if (i == 1) {
            this.pendingSeek = false;
        }
        Player player = this.player;
        player.getClass();
        ComponentHolder componentHolder = this.mediaPeriodQueue;
        // The quaternary period is recomputed from the player, the secondary list, quinary and
        // primary before stamping. This way currentEventTime resolves the period found after the
        // jump.
        componentHolder.quaternary = ComponentHolder.findMatchingMediaPeriod(player, (ImmutableList) componentHolder.secondary, (WrappedValueCopy) componentHolder.quinary, (PeriodHolder) componentHolder.primary);
        EventTime eventTime = currentEventTime();
        notifyListeners(eventTime, 11, new PositionDiscontinuityEvent(eventTime, i, oldPosition, newPosition, (byte) 0));
    }

    @Override
    public final void onRepeatModeChanged(int i) {
        notifyListeners(currentEventTime(), 8, new BasicEvent((byte) 2));
    }

    @Override
    public final void onSeekBackIncrementChanged(long j) {
        notifyListeners(currentEventTime(), 16, new BasicEvent((byte) 2));
    }

    @Override
    public final void onSeekForwardIncrementChanged(long j) {
        notifyListeners(currentEventTime(), 17, new BasicEvent((byte) 2));
    }

    @Override
    public final void onSeekProcessed() {
        notifyListeners(currentEventTime(), -1, new BasicEvent((byte) 2));
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {
        notifyListeners(currentEventTime(), 9, new BasicEvent((byte) 2));
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean z) {
        notifyListeners(currentPlaybackEventTime(), 23, new BasicEvent((byte) 2));
    }

    @Override
    public final void onSurfaceSizeChanged(int i, int i2) {
        notifyListeners(currentPlaybackEventTime(), 24, new BasicEvent((byte) 2));
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int i) {
        Player player = this.player;
        player.getClass();
        ComponentHolder componentHolder = this.mediaPeriodQueue;
        // Applies the same refresh as for discontinuities. The ad selection timeline is then
        // updated from the player's current timeline before the event with code 0 is sent.
        componentHolder.quaternary = ComponentHolder.findMatchingMediaPeriod(player, (ImmutableList) componentHolder.secondary, (WrappedValueCopy) componentHolder.quinary, (PeriodHolder) componentHolder.primary);
        componentHolder.updateAdSelectionTimeline(player.getCurrentTimeline());
        notifyListeners(currentEventTime(), 0, new BasicEvent((byte) 2));
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        notifyListeners(currentEventTime(), 19, new BasicEvent((byte) 2));
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        notifyListeners(currentEventTime(), 2, new BasicEvent((byte) 2));
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        EventTime currentPlaybackEventTime = currentPlaybackEventTime();
        notifyListeners(currentPlaybackEventTime, 25, new VideoSizeEvent(currentPlaybackEventTime, videoSize));
    }

    @Override
    public final void onVolumeChanged(float f) {
        notifyListeners(currentPlaybackEventTime(), 22, new BasicEvent((byte) 2));
    }

    @Override
    public final void onLoadCanceled(int i, WrappedValueCopy mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Load events use codes 1000 to 1004 (canceled, started, completed, error, upstream
        // discarded) and are stamped by window index and id.
        notifyListeners(eventTimeForWindow(i, mediaPeriodId), 1000, new BasicEvent((byte) 2));
    }

    @Override
    public final void onLoadCompleted(int windowIndex, WrappedValueCopy mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        notifyListeners(eventTimeForWindow(windowIndex, mediaPeriodId), 1002, new BasicEvent((byte) 2));
    }

    @Override
    public final void onLoadError(int i, WrappedValueCopy mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
        EventTime eventTimeForWindow = eventTimeForWindow(i, mediaPeriodId);
        // Only the load error passes the load info, media data, exception and its flag along.
        notifyListeners(eventTimeForWindow, 1003, new ErrorEvent(eventTimeForWindow, loadEventInfo, mediaLoadData, iOException, z, (byte) 20));
    }

    @Override
    public final void onLoadStarted(int i, WrappedValueCopy mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        notifyListeners(eventTimeForWindow(i, mediaPeriodId), 1001, new BasicEvent((byte) 2));
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, WrappedValueCopy mediaPeriodId, MediaLoadData mediaLoadData) {
        EventTime eventTimeForWindow = eventTimeForWindow(windowIndex, mediaPeriodId);
        notifyListeners(eventTimeForWindow, 1004, new TypedEvent(eventTimeForWindow, mediaLoadData, (byte) 6));
    }
}
