/*
 * Captures the arguments for one of two deferred calls, and the constructor used decides which
 * call run makes: delivering a result to a profile writer or notifying a DRM event listener. Both
 * paths share the owner, index and payload fields, whose meaning depends on the mode.
 */
package androidx.profileinstaller;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

// Runs one of two deferred calls, chosen by the constructor used.
public final class ProfileWriteTask implements Runnable {

    public final Object payload;
    /**
     * 0 is set only by the writer constructor and 1 only by the dispatcher constructor. Run sends
     * every non-zero value down the DRM path.
     */
    public final int mode;
    public final int index;
    public final Object owner;

    public ProfileWriteTask(final DeviceProfileWriter owner, final int index, final Object payload) {
        this.mode = 0;
        this.owner = owner;
        this.index = index;
        this.payload = payload;
    }

    public ProfileWriteTask(final DrmSessionEventListener.EventDispatcher eventDispatcher, final DrmSessionEventListener drmSessionEventListener, final int index) {
        mode = 1;
        owner = eventDispatcher;
        payload = drmSessionEventListener;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (mode) {
            default: {
                // Notifies the single listener stored in payload, passing index through unchanged.
                DrmSessionEventListener.EventDispatcher.notifyListener((DrmSessionEventListener.EventDispatcher) owner, (DrmSessionEventListener) payload, index);
                return;
            }
            case 0: {
                // Delivers the payload and its index to the owning writer.
                DeviceProfileWriter.deliverResult((DeviceProfileWriter) owner, index, payload);
            }
        }
    }
}
