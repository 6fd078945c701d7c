/*
 * Cancellation signal raised to stop a flow once no more elements are needed; it carries the owner
 * object it was created with.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortedException extends CancellationException {
    /**
     * Marked transient, so the owner is not serialized with the exception.
     */
    public final transient Object owner;

    public FlowAbortedException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // no stack trace is recorded for this exception
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
