/*
 * Turns system audio focus changes into calls on the zzcd manager: each known focus code calls
 * manager.e with its own argument. Gain, permanent loss and -2 also post message 33 to the
 * controller's handler when a controller is set. Unknown codes are only logged.
 */
package unnamed;

import android.media.AudioManager;

import com.google.android.gms.internal.ads.zzcd;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final zzcd manager;

    public AudioFocusListener(zzcd manager) {
        this.manager = manager;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        zzcd manager = this.manager;
        // Null check: a null manager fails here with a NullPointerException before any branch
        // runs.
        manager.getClass();
        if (i != -3 && i != -2) {
            if (i != -1) {
                if (i != 1) {
                    // Sizes the builder: 27 is the length of the prefix text, so code 5 gives
                    // capacity 28.
                    int length = String.valueOf(i).length();
                    LogUtils.appendAndWarn(new StringBuilder(length + 27), "Unknown focus change type: ", i, "AudioFocusManager");
                    return;
                }
                // Focus gained
                manager.e(2);
                PlaybackController controller = manager.c;
                if (controller != null) {
                    controller.handler.zze(33, 1, 0).a();
                }
                return;
            }
            // Focus lost permanently
            PlaybackController controller = manager.c;
            if (controller != null) {
                controller.handler.zze(33, -1, 0).a();
            }
            manager.d();
            manager.e(1);
            return;
        }
        // Transient loss, with ducking allowed for -3
        if (i != -2) {
            manager.e(4);
            return;
        }
        PlaybackController controller = manager.c;
        if (controller != null) {
            controller.handler.zze(33, 0, 0).a();
        }
        manager.e(3);
    }
}
