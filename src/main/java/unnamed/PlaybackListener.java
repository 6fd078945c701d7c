/*
 * Callback for playback: a seek, frames by id (which may throw FrameException), and event wiring.
 */
package unnamed;

public interface PlaybackListener {
    void seek();

    void onPacket(final int id, final Frame frame) throws FrameException;

    void onEvent(final EventSource source, final EventCallback callback, final EventTracker tracker);
}
