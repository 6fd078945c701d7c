/*
 * Resumption object for a suspended emit: it saves the resumed result, sets the sign bit of label,
 * and re-enters transform.emit passing null and itself.
 */
package unnamed;

public final class EmitContinuation18 extends la2 {
   public int label;
   public Object result;
   public final FlowTransform transform;

   public EmitContinuation18(FlowTransform transform, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.transform = transform;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.transform.emit(null, this);
   }
}
