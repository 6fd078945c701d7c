/*
 * Suspension state for RequestProcessor.process. On resume it stores the value in result, sets
 * label's sign bit, and calls process again with null inputs and itself.
 */
package unnamed;

public final class StepContinuation extends Continuation3 {


    public StepContinuation(RequestProcessor requestProcessor, Continuation3 continuation) {
        super(continuation);
        this.owner = requestProcessor;
    }

    public Object input;
    public boolean completed;
    public Throwable error;
    public Object result;
    public int label;
    public final RequestProcessor owner;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, null, this);
    }
}
