/*
 * Continuation that records the resumed result and re-enters SwitchFilterCollector.emit with
 * itself to carry on a suspended emit.
 */
package unnamed;

public final class EmitContinuation7 extends ContinuationImpl {
   public Object result;
   public int label;
   public final SwitchFilterCollector this$0;

   public EmitContinuation7(SwitchFilterCollector owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit in label marks this call to emit as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }
}
