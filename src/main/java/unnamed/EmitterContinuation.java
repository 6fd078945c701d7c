/*
 * Resumes a suspended emit. It saves the resumed result, sets the top bit of resumeState while
 * keeping its other bits, and calls the collector's emit again with a null value and itself.
 */
package unnamed;

public final class EmitterContinuation extends ContinuationBase {
    public Object lastResult;
    public int resumeState;
    public final ConfigFlowCollector emitter;

    public EmitterContinuation(ConfigFlowCollector collector, ContinuationRef completion) {
        super(completion);
        this.emitter = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        this.resumeState |= Integer.MIN_VALUE;
        return this.emitter.emit((Object) null, this);
    }
}
