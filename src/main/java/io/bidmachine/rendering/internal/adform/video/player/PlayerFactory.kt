/*
 * Chooses the video player backend from a type string: exactly "exo" gives the ExoPlayer-backed
 * implementation, while null or any other value falls back to the MediaPlayer-backed one, logging
 * which was created.
 */
package io.bidmachine.rendering.internal.adform.video.player

import android.content.Context

import io.bidmachine.IntentFactory

import io.bidmachine.rendering.internal.adform.video.player.exo.ExoPlayerImpl
import io.bidmachine.rendering.internal.adform.video.player.media.MediaPlayerImpl

object PlayerFactory {
    @JvmStatic
    fun createPlayer(context: Context, type: String?): VideoPlayer {
        return if (type == "exo") {
            IntentFactory.log("PlayerFactory", "Create player (ExoPlayerImpl)", false)
            ExoPlayerImpl(context)
        } else {
            IntentFactory.log("PlayerFactory", "Create player (MediaPlayerImpl)", false)
            MediaPlayerImpl(context)
        }
    }
}
