/*
 * Forwards each MediaPlayer buffering update, with the player and buffered percentage, to a static
 * InMobi handler along with the stored source object.
 */
package unnamed;

import android.media.MediaPlayer;

import com.inmobi.media.Y9;
import com.inmobi.media.Z9;

public final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final Y9 source;

    public BufferingListener(Z9 source) {
        this.source = source;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        com.inmobi.media.ap.a(this.source, mediaPlayer, percent);
    }
}
