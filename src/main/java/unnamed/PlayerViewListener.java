/*
 * Forwards player and view events to a StyledPlayerView, each callback refreshing only what the
 * event affects: subtitles, buffering, error message, controller visibility, shutter, aspect ratio
 * or texture rotation. Track changes use a period uid remembered across callbacks, so a
 * temporarily empty track list for the same media item does not reset the track selection display.
 */
package unnamed;

import android.view.TextureView;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.video.VideoSize;

public final class PlayerViewListener implements Player.Listener, View.OnLayoutChangeListener, View.OnClickListener, ViewEventListener, PlaybackEventListener {
    public final StyledPlayerView playerView;
    /**
     * Scratch period filled by each Timeline lookup in onTracksChanged and reused across calls.
     */
    public final PeriodInfo period;
    /**
     * Uid of the period whose tracks were last seen non-empty; null when the timeline is empty or
     * that period no longer maps to the current item.
     */
    public Object lastPeriodUid;

    public PlayerViewListener(StyledPlayerView playerView) {
        this.playerView = playerView;
        this.period = new PeriodInfo();
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        StyledPlayerView view = this.playerView;
        if (view.subtitleView != null) {
            view.subtitleView.setCues(cueGroup.b);
        }
    }

    @Override
    public final void onClick(View view) {
        this.playerView.toggleControllerVisibility();
    }

    /**
     * The view is cast to TextureView, so this listener must only be registered on a texture view;
     * each layout change reapplies the stored rotation.
     */
    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        StyledPlayerView.applyTextureViewRotation((TextureView) view, this.playerView.textureViewRotation);
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        this.playerView.updateBuffering();
        this.playerView.updateErrorMessage();
        this.playerView.updateControllerVisibility();
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        this.playerView.updateBuffering();
        this.playerView.updateControllerVisibility();
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        StyledPlayerView view = this.playerView;
        // The controller is hidden on a discontinuity only while an ad plays and the view is set
        // to hide it during ads.
        if (view.isPlayingAd() && view.controllerHideDuringAds) {
            view.hideController();
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        View view = this.playerView.shutterView;
        if (view != null) {
            // 4 is View.INVISIBLE: once the first frame renders, the shutter is hidden but keeps
            // its layout space.
            view.setVisibility(4);
        }
    }

    /**
     * Example: the tracks go empty while lastPeriodUid still resolves to a period whose window
     * index equals the current media item index, so the method returns without refreshing; if that
     * uid is gone (index -1) or belongs to another item, the uid is cleared and the view
     * refreshes.
     */
    @Override
    public final void onTracksChanged(Tracks tracks) {
        StyledPlayerView view = this.playerView;
        Player player = view.player;
        player.getClass();
        Timeline currentTimeline = player.getCurrentTimeline();
        if (currentTimeline.p()) {
            this.lastPeriodUid = null;
        } else {
            if (!player.getCurrentTracks().b.isEmpty()) {
                Object uid = currentTimeline.f(player.getCurrentPeriodIndex(), this.period, true).uid;
                this.lastPeriodUid = uid;
            } else {
                Object previousUid = this.lastPeriodUid;
                if (previousUid == null) {
                    view.updateForCurrentTrackSelections(false);
                    return;
                }
                // Keep the current selection while the previous period still maps to the current item.
                int periodIndex = currentTimeline.b(previousUid);
                if (periodIndex != -1) {
                    int windowIndex = currentTimeline.f(periodIndex, this.period, false).windowIndex;
                    if (player.getCurrentMediaItemIndex() == windowIndex) {
                        return;
                    }
                }
                this.lastPeriodUid = null;
            }
        }
        view.updateForCurrentTrackSelections(false);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        this.playerView.updateAspectRatio();
    }
}
