/*
 * Listens for Android Spatializer state changes and reacts the same way to availability changes
 * and enabled changes, ignoring the spatializer and the flag. The kind byte decides what the
 * target is: kinds 0 and 1 invalidate the audio capabilities of the matching selector, and any
 * other kind runs the target as a Runnable.
 */
package unnamed;

import android.media.Spatializer;

import com.google.android.gms.internal.ads.zzacr;

public final class SpatializerListener implements Spatializer.OnSpatializerStateChangedListener {
    public final Object target;
    /**
     * Must agree with the target's type: kind 0 needs an AudioTrackSelector, 1 a
     * SecondaryTrackSelector and any other value a Runnable, or the cast throws
     * ClassCastException.
     */
    public final byte kind;

    /**
     * The owner argument is not stored; this constructor fixes kind 2, so both callbacks run the
     * task.
     */
    public SpatializerListener(zzacr owner, Runnable task) {
        this.kind = 2;
        this.target = task;
    }

    public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean z) {
        switch (this.kind) {
            case 0: {
                AudioTrackSelector selector = (AudioTrackSelector) this.target;
                SelectorConfig config = AudioTrackSelector.config;
                selector.invalidateAudioCapabilities();
                return;
            }
            case 1: {
                SecondaryTrackSelector selector = (SecondaryTrackSelector) this.target;
                SelectorConfig config = SecondaryTrackSelector.config;
                selector.invalidateAudioCapabilities();
                return;
            }
            default:
                ((Runnable) this.target).run();
                return;
        }
    }

    public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean z) {
        switch (this.kind) {
            case 0: {
                AudioTrackSelector selector = (AudioTrackSelector) this.target;
                SelectorConfig config = AudioTrackSelector.config;
                selector.invalidateAudioCapabilities();
                return;
            }
            case 1: {
                SecondaryTrackSelector selector = (SecondaryTrackSelector) this.target;
                SelectorConfig config = SecondaryTrackSelector.config;
                selector.invalidateAudioCapabilities();
                return;
            }
            default:
                ((Runnable) this.target).run();
                return;
        }
    }

    public SpatializerListener(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }
}
