/*
 * Transformer that moves an audio stream to a target volume. Given the previous VolumeState, it
 * sets the stream's volume through AudioManager and returns the controller's fresh state for that
 * stream.
 */
package unnamed;

import android.media.AudioManager;

public final class VolumeAdjuster implements Transformer {
    public final VolumeController volumeController;
    public final int targetVolume;
    public final int flags;

    public VolumeAdjuster(VolumeController volumeController, int targetVolume, int flags) {
        this.volumeController = volumeController;
        this.targetVolume = targetVolume;
        this.flags = flags;
    }

    @Override
    public final Object apply(Object previousState) {
        VolumeState state = (VolumeState) previousState;
        int currentVolume = state.volume;
        int stream = state.stream;
        int target = this.targetVolume;
        // The old state is returned untouched when the target equals the current volume or lies
        // outside minVolume..maxVolume. For example, with range 0 to 15 and current volume 7, a
        // target of 20 changes nothing.
        if (target == currentVolume || target < state.minVolume || target > state.maxVolume) {
            return state;
        }
        VolumeController controller = this.volumeController;
        AudioManager audioManager = controller.audioManager;
        audioManager.getClass();
        audioManager.setStreamVolume(stream, target, flags);
        return controller.getState(stream);
    }
}
