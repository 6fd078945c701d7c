/*
 * Resumption state for host.run: each resume saves the result, sets label's sign bit, and calls
 * run again with this object.
 */
package unnamed;

public final class SuspendStateMachine2 extends ContinuationBase {
    public int label;
    public Object result;
    public final SuspendingTask host;

    public SuspendStateMachine2(SuspendingTask host, ContinuationBase completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.host.run(null, this);
    }
}
