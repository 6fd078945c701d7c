/*
 * Runs a suspend block as a coroutine that is started in the constructor. run later resumes the
 * stored continuation with Unit and hands any throwable to ErrorReporter.
 */
package unnamed;

public final class DeferredJob extends ContextWrapper2 {
    public final kotlin.coroutines.Continuation deferred;

    public DeferredJob(CoroutineContextHolder holder, SuspendFunction2 block) {
        super(holder, true, false);
        this.deferred = CoroutineSupport.startCoroutine(this, this, block);
    }

    @Override
    public final void run() {
        kotlin.coroutines.Continuation f = this.deferred;
        try {
            ResumeSupport.resumeWith(CoroutineSupport.result(f), kotlin.Unit.INSTANCE);
        } catch (Throwable th) {
            ErrorReporter.reportError(this, th);
            throw null;
        }
    }
}
