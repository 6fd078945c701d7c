package unnamed;

public final class OwnerContinuation3 extends ContinuationFrame {
    public final ObfuscatedHub owner;
    public int label;
    public Object result;
    public long spilledLong;

    public OwnerContinuation3(ObfuscatedHub obfuscatedHub, ContinuationFrame continuation) {
        super(continuation);
        this.owner = obfuscatedHub;
    }

    /**
     * Stores the resumed value, sets label's top bit, then re-enters sendImmediateEvent with this
     * frame and a zero argument.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendImmediateEvent(0L, this);
    }
}
