/*
 * Continuation that re-enters the owner's loadProfiles, carrying the resumed result and its label.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SuspendContinuation7 extends la2 {
    public AtomicBoolean started;
    public Object result;
    public int label;
    public final MediationLoaderGroup owner;

    public SuspendContinuation7(
            MediationLoaderGroup owner,
            la2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its other bits, so 1 becomes -2147483647. This
        // object is then passed as loadProfiles' last argument, with the rest as null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadProfiles(null, null, null, null, this);
    }
}
