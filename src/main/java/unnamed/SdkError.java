/*
 * Unchecked Error type carrying a message, optionally with a cause.
 */
package unnamed;

public final class SdkError extends Error {
    public SdkError(String message) {
        super(message);
    }

    public SdkError(String message, Throwable cause) {
        super(message, cause);
    }
}
