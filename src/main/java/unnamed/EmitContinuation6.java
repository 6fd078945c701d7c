/*
 * Suspension state for a call to emitter.emit: on resumption it stores the result, sets the
 * label's sign bit to mark the call as resumed, and re-enters emit with itself.
 */
package unnamed;

public final class EmitContinuation6 extends BaseContinuation {

   public Object result;
   public int label;
   public final EventCollector emitter;

   public EmitContinuation6(EventCollector emitter, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.emitter = emitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label = this.label | Integer.MIN_VALUE;
      return this.emitter.emit(null, this);
   }
}
