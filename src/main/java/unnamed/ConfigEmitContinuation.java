/*
 * Holds the resume state for ConfigFlowCollector.emitConfigChange. Its fields keep intermediate
 * values across a suspension, result holds the value it resumed with, and label records the resume
 * point.
 */
package unnamed;

public final class ConfigEmitContinuation extends ResumableStep {
    public TripleHolder collector;
    public TriggerData channel;
    public ConfigState state;
    public Object result;
    public int label;
    public final ConfigFlowCollector owner;

    public ConfigEmitContinuation(ConfigFlowCollector owner, Resumable frame) {
        super(frame);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering emitConfigChange with this frame, so
        // that call can tell it is resuming rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emitConfigChange(null, this);
    }
}
