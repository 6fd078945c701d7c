/*
 * Continuation for ConsentStateCollector.emit: when resumed it stores the result, sets the top bit
 * of stateFlags and calls emit again with a null argument and itself.
 */
package unnamed;

public final class EmitContinuation8 extends la2 {
    public rr3 currentItem;
    public boolean hasPendingEmit;
    public int stateFlags;
    public final ConsentStateCollector owner;

    public Object result;

    public EmitContinuation8(ConsentStateCollector consentStateCollector, ka2 continuation) {
        super(continuation);
        this.owner = consentStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
