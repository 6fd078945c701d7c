/*
 * Runnable that hands a stored buffer to one of two methods of a stored audio sink, chosen by a
 * selector byte fixed at construction.
 */
package unnamed;

import com.zmaticoo.sdk.video.exo.audio.v;
import com.zmaticoo.sdk.video.exo.decoder.d;

public final class AudioEventRunnable implements Runnable {
    public final byte selector;
    public final v audioSink;
    public final d buffer;

    public AudioEventRunnable(v audioSink, d buffer, byte selector) {
        this.selector = selector;
        this.audioSink = audioSink;
        this.buffer = buffer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 calls c with the buffer; every other value, including negative bytes, calls
        // d.
        int i = this.selector;
        d currentBuffer = this.buffer;
        v sink = this.audioSink;
        switch (i) {
            case 0:
                sink.c(currentBuffer);
                return;
            default:
                sink.d(currentBuffer);
                return;
        }
    }
}
