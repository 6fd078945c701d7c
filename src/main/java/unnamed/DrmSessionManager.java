/*
 * Contract for DRM session handling: setPlayer binds a Looper, acquireSession returns a session,
 * prepare and release do nothing by default, and DUMMY is a shared NoDrmSessionManager.
 */
package unnamed;

import android.os.Looper;

public interface DrmSessionManager {
    public static final NoDrmSessionManager DUMMY = new NoDrmSessionManager();

    int getCryptoType(AdConfigSource2 adConfigSource2);

    default void prepare() {
    }

    default void release() {
    }

    void setPlayer(Looper looper, FormatHolder formatHolder);

    MediaTrackHelper acquireSession(ListenerDispatcher listenerDispatcher, AdConfigSource2 adConfigSource2);
}
