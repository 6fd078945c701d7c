/*
 * Resumable that can resume normally or with an error.
 */
package unnamed;

public interface SuspendResumable extends Resumable {
    Throwable getCreated();

    void resume();

    void resumeWithException(Throwable error);
}
