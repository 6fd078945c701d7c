/*
 * Adds message-and-cause and cause-only constructors, both passed straight to ChainedException.
 */
package unnamed;

public final class WrappedException extends ChainedException {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
