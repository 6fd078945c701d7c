/*
 * Resumes EventCollector.emit after a suspension, keeping the resumed result and the state label.
 */
package unnamed;

public final class EmitContinuation21 extends ContinuationImpl {
    public Object result;
    public int label;
    public final EventCollector flow;

    public EmitContinuation21(EventCollector flow, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells emit that this call is a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
