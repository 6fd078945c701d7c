/*
 * Wraps a cancellable continuation so that a suspended write can be resumed normally or with an
 * error. When the io.ktor.development system property parses as true, the constructor also records
 * a Throwable labelled with the continuation's hex hash code and keeps it in created. Otherwise
 * created stays null.
 */
package unnamed;

public final class DebugWriteTask implements SuspendResumable {
    public final kotlinx.coroutines.CancellableContinuation task;
    public Throwable created;

    public DebugWriteTask(kotlinx.coroutines.CancellableContinuation cancellableContinuation) {
        this.task = cancellableContinuation;
        String property = System.getProperty("io.ktor.development");
        if (property != null && Boolean.parseBoolean(property)) {
            int hashCode = cancellableContinuation.hashCode();
            AdErrorMapper.checkRadix(16);
            // Radix 16 turns a hash code of 255 into ff, which gives the label WriteTask 0xff.
            String num = Integer.toString(hashCode, 16);
            Throwable creation = new Throwable("WriteTask 0x".concat(num));
            FlowUtilsKt.recordCreation(creation);
            this.created = creation;
        }
    }

    public final kotlin.coroutines.Continuation getContinuation() {
        return this.task;
    }

    @Override
    public final Throwable getCreated() {
        return this.created;
    }

    @Override
    public final void resume() {
        ((kotlinx.coroutines.CancellableContinuation) getContinuation()).resumeWith(o19.a);
    }

    @Override
    public final void resumeWithException(Throwable th) {
        Object result;
        // A null throwable resumes with the plain o19.a value, the same as resume(); any other
        // throwable resumes with a FailureResult that wraps it.
        if (th != null) {
            result = new FailureResult(th);
        } else {
            result = o19.a;
        }
        ((kotlinx.coroutines.CancellableContinuation) getContinuation()).resumeWith(result);
    }
}
