/*
 * Carries the throwable behind a failed load as a result value.
 */
package unnamed;

public final class FailureResult extends LoadResult2 {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        this.cause = cause;
    }
}
