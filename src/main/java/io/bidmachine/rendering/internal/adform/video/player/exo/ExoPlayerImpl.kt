/*
 * Adapts a media3 ExoPlayer to the VideoPlayer contract: control calls are delegated straight to
 * the player, and an inner listener turns player events into the base class callbacks. The
 * constructor builds the player, attaches the listener and binds a PlayerView with hidden
 * controls. After destroy the player is released and must not be reused.
 */
package io.bidmachine.rendering.internal.adform.video.player.exo

import android.content.Context
import android.net.Uri
import android.view.View

import io.bidmachine.media3.common.MediaItem
import io.bidmachine.media3.common.PlaybackException
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.exoplayer.ExoPlayer
import io.bidmachine.media3.ui.PlayerView
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayer
import io.bidmachine.rendering.model.ErrorModel

class ExoPlayerImpl(context: Context) : VideoPlayer() {

    @JvmField
    val player: ExoPlayer
    @JvmField
    val exoPlayerView: PlayerView

    init {
        player = ExoPlayer.Builder(context).build()
        player.addListener(PlayerListener())
        exoPlayerView = PlayerView(context)
        exoPlayerView.setPlayer(player)
        // Hides the built-in transport controls, so playback is driven only through this class's
        // methods.
        exoPlayerView.useController = false
    }

    override fun getView(): View {
        return exoPlayerView
    }

    override fun play() {
        player.play()
    }

    override fun pause() {
        player.pause()
    }

    override fun seekTo(milliseconds: Long) {
        player.seekTo(milliseconds)
    }

    override fun getPosition(): Long {
        return player.currentPosition
    }

    override fun getDuration(): Long {
        return player.duration
    }

    override fun prepare() {
        player.prepare()
    }

    override fun setVolume(volume: Float) {
        player.volume = volume
    }

    override fun getVolume(): Float {
        return player.volume
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying
    }

    /**
     * Base listeners are cleared first so they are not notified of events raised during release;
     * the view is then detached from the released player.
     */
    override fun destroy() {
        clearListeners()
        player.release()
        exoPlayerView.setPlayer(null)
    }

    override fun load(uri: Uri?) {
        // A null uri yields a media item without a local configuration
        val mediaItem: MediaItem = MediaItem.Builder().setUri(uri).build()
        player.setMediaItem(mediaItem)
    }

    /**
     * Stops playback and returns the player to idle; the media item stays set, so prepare must be
     * called again before playing.
     */
    override fun clearCues() {
        player.stop()
    }

//============================================================================
// Inner Classes & Interfaces
//----------------------------------------------------------------------------
    inner class PlayerListener : Player.Listener {

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                onPlayerPlay()
            } else {
                onPlayerStop()
            }
        }

        override fun onVolumeChanged(volume: Float) {
            this@ExoPlayerImpl.onVolumeChanged(volume)
        }

        override fun k(reason: Int, oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo) {
            val inMilliseconds = newPosition.f
            onDurationUpdate(inMilliseconds)
        }

        /**
         * Only ENDED and READY are mapped; IDLE and BUFFERING produce no callback, and READY can
         * repeat, for example after a seek that rebuffers.
         */
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                onCompletion()
            } else if (playbackState == Player.STATE_READY) {
                onReadyToPlay()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            val errorModel = ErrorModel(error.message ?: "Unknown error")
            // Once prepared, errors take the base onError path; before that, the error goes
            // straight to the video ad unless dismissed, and nothing is reported if either
            // listener link is null.
            if (isPrepared) {
                onError(errorModel)
                return
            }

            if (!isDismissed.get()) {
                videoAdListener?.videoAd?.onVideoError(errorModel)
            }
        }
    }
}
