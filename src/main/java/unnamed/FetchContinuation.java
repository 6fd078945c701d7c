/*
 * Resume state for ErrorMapper.process. invokeSuspend stores the result, sets the top bit of label
 * and re-enters process with null arguments and this object.
 */
package unnamed;

public final class FetchContinuation extends ContinuationImpl {

    public FilterAbortCollector handler;
    public ResultHolder source;
    public Object result;
    public int label;

    public FetchContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return ErrorMapper.process(null, null, this);
    }
}
