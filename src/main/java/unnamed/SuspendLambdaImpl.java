/*
 * Continuation frame whose invokeSuspend stores the resumed result, sets the label's sign bit and
 * re-enters ObjectHelper.process with this frame.
 */
package unnamed;

public final class SuspendLambdaImpl extends ContinuationFrame {
    public ResultHolder scope;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        label |= 0x80000000;
        return ObjectHelper.process(null, null, this);
    }

    public SuspendLambdaImpl(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
