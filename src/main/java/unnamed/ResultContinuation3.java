/*
 * Resumes a suspended Ranges.process call: invokeSuspend stores the result, flags the label and
 * re-enters process with this continuation.
 */
package unnamed;

public final class ResultContinuation3 extends la2 {
    public int label;
    public Object result;

    public ResultContinuation3(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // A suspension marker passes through as is; any other outcome is wrapped in
        // OptionalWrapper.
        Object outcome = Ranges.process(null, this);
        return outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : new OptionalWrapper(outcome);
    }
}
