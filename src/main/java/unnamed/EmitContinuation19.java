/*
 * Continuation frame for a suspending emit call: invokeSuspend saves the resumed value, sets the
 * sign bit of stateBits and re-enters sink.emit with itself.
 */
package unnamed;

public final class EmitContinuation19 extends ContinuationImpl {
   public int stateBits;
   public Object result;
   public final FlowTransform sink;


   public EmitContinuation19(FlowTransform sink, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.sink = sink;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.sink.emit(null, this);
   }
}
