/*
 * Connects a PlayerControlPanel to its ExoPlayer. onEvents refreshes the parts of the panel
 * touched by each batch of player events, onClick turns button taps into player commands, and
 * onDismiss handles a settings popup closing. Taps restart the panel's auto-hide timer through its
 * ControlsLayoutManager. Opening a settings popup removes the hide callbacks, so the controls stay
 * up; onDismiss rearms them only when needToHideBars is set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.android.exoplayer2.Player;

public final class PlayerControlsListener implements Player.Listener, ScrubListener, View.OnClickListener, PopupWindow.OnDismissListener {
    public final PlayerControlPanel controlPanel;

    public PlayerControlsListener(PlayerControlPanel controlPanel) {
        this.controlPanel = controlPanel;
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onEvents(Player player, Player.Events events) {
        // Ids are ExoPlayer Player event constants: 4 is playback state and 5 is play-when-ready.
        // Adding 7, is-playing, also triggers a progress update.
        if (events.containsAny(4, 5)) {
            this.controlPanel.updatePlayPauseButton();
        }
        if (events.containsAny(4, 5, 7)) {
            this.controlPanel.updateProgress();
        }
        // flags.get checks a single event id: 8 is repeat mode, 9 shuffle, 12 playback parameters
        // and 2 tracks.
        if (events.flags.flags.get(8)) {
            this.controlPanel.updateRepeatModeButton();
        }
        if (events.flags.flags.get(9)) {
            this.controlPanel.updateShuffleButton();
        }
        // Navigation depends on repeat and shuffle mode, position discontinuities, the timeline,
        // the seek increments (16, 17) and the available commands (13).
        if (events.containsAny(8, 9, 11, 0, 16, 17, 13)) {
            this.controlPanel.updateNavigation();
        }
        if (events.containsAny(11, 0)) {
            this.controlPanel.updateTimeline();
        }
        if (events.flags.flags.get(12)) {
            this.controlPanel.updatePlaybackSpeedList();
        }
        if (events.flags.flags.get(2)) {
            this.controlPanel.updateTrackLists();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Player player;
        ImageView subtitleButton;
        View settingsButton;
        View playbackSpeedButton;
        View audioTrackButton;
        ControlsLayoutManager layoutManager;
        player = this.controlPanel.player;
        // Taps that arrive while no player is attached are ignored, and the hide timer is not
        // reset either.
        if (player != null) {
            layoutManager = this.controlPanel.layoutManager;
            layoutManager.resetHideCallbacks();
            if (this.controlPanel.nextButton == view) {
                player.seekToNext();
                return;
            }
            if (this.controlPanel.previousButton == view) {
                player.seekToPrevious();
                return;
            }
            if (this.controlPanel.fastForwardButton == view) {
                // In STATE_ENDED (4), the fast-forward tap is dropped.
                if (player.getPlaybackState() != 4) {
                    player.seekForward();
                    return;
                }
                return;
            }
            if (this.controlPanel.rewindButton == view) {
                player.seekBack();
                return;
            }
            if (this.controlPanel.playPauseButton == view) {
                int playbackState = player.getPlaybackState();
                // Pauses only when playback would advance: the state is neither idle (1) nor ended
                // (4) and playWhenReady is set. Otherwise the button acts as play.
                if ((playbackState == 1 || playbackState == 4 || !player.getPlayWhenReady()) ? false : true) {
                    player.pause();
                    return;
                }
                int playbackState2 = player.getPlaybackState();
                // An idle player is prepared first so play can load media. An ended player
                // restarts the current item at its default position, given as C.TIME_UNSET.
                if (playbackState2 == 1) {
                    player.prepare();
                } else if (playbackState2 == 4) {
                    player.seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L);
                }
                player.play();
                return;
            }
            if (this.controlPanel.repeatToggleButton == view) {
                int repeatMode = player.getRepeatMode();
                int modes = this.controlPanel.repeatToggleModes;
                // Advance to the next repeat mode that is enabled in the toggle modes.
                for (int offset = 1; offset <= 2; offset++) {
                    // Cycles OFF(0), ONE(1), ALL(2). OFF is always allowed; ONE and ALL only when
                    // their bit is set in repeatToggleModes. Example: from OFF with modes 2, ONE
                    // is skipped and ALL is picked, and from ALL the next step is OFF. With modes
                    // 0 the mode stays OFF.
                    int candidate = (offset + repeatMode) % 3;
                    if (candidate != 0) {
                        if (candidate != 1) {
                            if (candidate == 2 && (modes & 2) != 0) {
                                repeatMode = candidate;
                                break;
                            }
                        } else if ((modes & 1) != 0) {
                            repeatMode = candidate;
                            break;
                        }
                    } else {
                        repeatMode = candidate;
                        break;
                    }
                }
                player.setRepeatMode(repeatMode);
                return;
            }
            if (this.controlPanel.shuffleButton == view) {
                player.setShuffleModeEnabled(!player.getShuffleModeEnabled());
                return;
            }
            // Each of the four popup buttons stops auto-hide, then shows its matching adapter
            // anchored at the tapped button.
            settingsButton = this.controlPanel.settingsButton;
            if (settingsButton == view) {
                layoutManager.removeHideCallbacks();
                PlayerControlPanel panel = this.controlPanel;
                panel.displaySettingsPopup(panel.settingsAdapter, settingsButton);
                return;
            }
            playbackSpeedButton = this.controlPanel.playbackSpeedButton;
            if (playbackSpeedButton == view) {
                layoutManager.removeHideCallbacks();
                PlayerControlPanel panel = this.controlPanel;
                panel.displaySettingsPopup(panel.playbackSpeedAdapter, playbackSpeedButton);
                return;
            }
            audioTrackButton = this.controlPanel.audioTrackButton;
            if (audioTrackButton == view) {
                layoutManager.removeHideCallbacks();
                PlayerControlPanel panel = this.controlPanel;
                panel.displaySettingsPopup(panel.audioTrackAdapter, audioTrackButton);
                return;
            } else {
                subtitleButton = this.controlPanel.subtitleButton;
                if (subtitleButton == view) {
                    layoutManager.removeHideCallbacks();
                    PlayerControlPanel panel = this.controlPanel;
                    panel.displaySettingsPopup(panel.textTrackAdapter, subtitleButton);
                    return;
                }
                return;
            }
        }
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        ControlsLayoutManager layoutManager;
        // When needToHideBars is false, the controls stay visible after the popup closes, because
        // auto-hide is not rearmed.
        if (this.controlPanel.needToHideBars) {
            layoutManager = this.controlPanel.layoutManager;
            layoutManager.resetHideCallbacks();
        }
    }
}
