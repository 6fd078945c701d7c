/*
 * Continuation frame for ByteSwitchFlow.collect: invokeSuspend saves the resumed result, marks the
 * label, and re-enters collect with this frame so it continues from the saved label.
 */
package unnamed;

public final class SuspendCollectContinuation extends ContinuationFrame {
    public int label;
    public Object result;
    public final ByteSwitchFlow owner;

    public SuspendCollectContinuation(ByteSwitchFlow byteSwitchFlow, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = byteSwitchFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the frame as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
