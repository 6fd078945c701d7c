/*
 * Continuation that settles a race between a result arriving and the caller suspending, through an
 * int decision field changed by compare-and-swap via Unsafe. onCompleted and onResumed share one
 * path. The field's offset is resolved once at class load and used for every access.
 */
package unnamed;

import sun.misc.Unsafe;

public final class DecisionContinuation extends ScopedContinuation {
    public static final long DECISION_OFFSET;
    private volatile int _decision$volatile;

    static {
        try {
            // The offset is looked up reflectively by field name, and any failure is rethrown
            // unchecked, so renaming the field makes class initialization fail.
            DECISION_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(DecisionContinuation.class.getDeclaredField("_decision$volatile"));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DecisionContinuation(Resumable xa, CoroutineContextHolder parentContext) {
        super(xa, parentContext);
    }

    @Override
    public final void onCompleted(Object obj) {
        onResumed(obj);
    }

    // a result arriving before suspension only flips the decision to 2; after suspension (1) it is dispatched
    @Override
    public final void onResumed(Object obj) {
        Unsafe unsafe;
        long offset;
        do {
            unsafe = UnsafeAccess.UNSAFE;
            offset = DECISION_OFFSET;
            // Each pass rereads the decision, and the loop repeats only when the swap from 0 to 2
            // loses a race with another thread.
            int decision = unsafe.getIntVolatile(this, offset);
            if (decision != 0) {
                if (decision == 1) {
                    // Once suspended, the result is converted to a state object and resumed on the
                    // intercepted delegate instead of being returned directly.
                    DispatchHelpers.resumeCancellable(Interception.intercepted(this.delegate), DispatchHelpers.toState(obj));
                    return;
                }
                // Any other nonzero decision, such as 2 left by an earlier result, means a second
                // resume and is reported as an illegal state.
                Checks.illegalState("Already resumed");
                return;
            }
        } while (!unsafe.compareAndSwapInt(this, offset, 0, 2));
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
