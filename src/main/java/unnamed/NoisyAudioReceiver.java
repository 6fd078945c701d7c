/*
 * Reacts to the AUDIO_BECOMING_NOISY broadcast, sent for example when headphones are unplugged. It
 * posts itself to the handler, so the player call runs on that handler's thread.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class NoisyAudioReceiver extends BroadcastReceiver implements Runnable {
    public final NoisyAudioManager controller;
    public final Handler handler;
    public final NoisyAudioListener player;

    public NoisyAudioReceiver(NoisyAudioManager controller, Handler handler, NoisyAudioListener player) {
        this.controller = controller;
        this.handler = handler;
        this.player = player;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            this.handler.post(this);
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        // Checked at run time because the receiver may have been unregistered between the post and
        // this run.
        if (this.controller.receiverRegistered) {
            ((com.google.android.exoplayer2.c) this.player).b.X(-1, 3, false);
        }
    }
}
