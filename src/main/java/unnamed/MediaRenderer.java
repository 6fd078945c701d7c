/*
 * Renderer contract: render, readiness and end checks, a media clock and optional speed and reset
 * hooks.
 */
package unnamed;

public interface MediaRenderer extends MessageHandler2 {
    /**
     * Polls every 1 s when state is 1 and ready or ended, else every 10 ms. Implementors must be
     * BaseRenderer subclasses.
     */
    default long getDurationToProgressUs(long j, long j2) {
        if (((BaseRenderer) this).state == 1 && (isReady() || isEnded())) {
            return 1000000;
        }
        return 10000;
    }

    MediaClock getMediaClock();

    String getName();

    boolean isEnded();

    boolean isReady();

    default void onReset() {
    }

    default void setPlaybackSpeed(float f, float f2) throws RenderException {
    }

    void render(long j, long j2) throws RenderException;
}
