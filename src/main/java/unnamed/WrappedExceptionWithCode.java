/*
 * Concrete BaseWrappedException that passes an exception and an integer error code to its base
 * class.
 */
package unnamed;

public final class WrappedExceptionWithCode extends BaseWrappedException {
    public WrappedExceptionWithCode(Exception exception, int errorCode) {
        super(exception, errorCode);
    }
}
