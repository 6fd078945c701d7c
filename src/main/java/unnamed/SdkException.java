/*
 * Abstract checked exception base; each constructor passes the message, the cause or both straight
 * to Exception.
 */
package unnamed;

public abstract class SdkException extends Exception {

    public SdkException(String message) {
        super(message);
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }

    public SdkException(Throwable throwable) {
        super(throwable);
    }
}
