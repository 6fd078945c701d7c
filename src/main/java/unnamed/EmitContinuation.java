/*
 * Resumption frame for ModeGatedEmitter.emit: invokeSuspend saves the resumed value in result,
 * sets the sign bit of stateBits, then calls emit again passing itself.
 */
package unnamed;

public final class EmitContinuation extends la2 {
    public int stateBits;
    public Object result;
    public final ModeGatedEmitter owner;

    public EmitContinuation(ModeGatedEmitter emitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
