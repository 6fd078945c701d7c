/*
 * Continuation for a suspended collect: on resume it stores the result, sets the sign bit of label
 * and calls flow.collect again with itself and a null collector.
 */
package unnamed;

public final class CollectContinuation18 extends la2 {
   public int label;
   public Object result;
   public final Flow2 flow;

   public CollectContinuation18(Flow2 flow, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}
