/*
 * Resume frame for RequestSender.postJson: when resumed, it re-enters postJson and wraps any
 * result that came back directly.
 */
package unnamed;

public final class WrappingContinuation extends ResumableStep {
    public Object result;
    public int label;
    public final RequestSender owner;

    public WrappingContinuation(RequestSender owner, ResumableStep frame) {
        super(frame);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering postJson with this frame, so the call
        // can tell it is resuming.
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.postJson(null, this);
        // The suspension marker is passed back unwrapped so the caller still sees the suspension,
        // while a real result is boxed in OptionalWrapper.
        if (value == SuspendSignal.COROUTINE_SUSPENDED) {
            return value;
        }
        return new OptionalWrapper(value);
    }
}
