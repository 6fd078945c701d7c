package unnamed;

/**
 * Base of a subscribable source; subclasses supply {@link #b(s28)}.
 */
public abstract class l28 {

    /**
     * Subscribes the given observer; failures other than a NullPointerException
     * are wrapped in one with the original as its cause.
     */
    public final void a(s28 observer) {
        he5.C(observer, "observer is null");
        try {
            b(observer);
        } catch (NullPointerException e) {
            // Rethrown as is, so it is never wrapped a second time.
            throw e;
        } catch (Throwable e) {
            // AppUtils.rethrowFatal runs before wrapping and may throw in place of the wrapper.
            AppUtils.rethrowFatal(e);
            NullPointerException e1 = new NullPointerException("subscribeActual failed");
            e1.initCause(e);
            throw e1;
        }
    }

    /**
     * Wraps this source together with the given scheduler.
     */
    public final FunctionHolder c(dq7 scheduler) {
        he5.C(scheduler, "scheduler is null");
        return new FunctionHolder(this, scheduler, (byte) 1);
    }

    /**
     * Called from a only after the observer has gone through he5.C.
     */
    public abstract void b(s28 observer);
}
