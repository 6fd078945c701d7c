package unnamed;

/**
 * Extends Error, not Exception, so catch (Exception) blocks do not intercept it.
 */
public final class SdkError extends Error {
    public SdkError(String str) {
        super(str);
    }

    public SdkError(String str, Throwable th) {
        super(str, th);
    }
}
