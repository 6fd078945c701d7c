/*
 * Continuation frame for a suspending collect call: invokeSuspend stores the resumed value, sets
 * the sign bit of stateBits to mark re-entry, and calls flow.collect again with itself.
 */
package unnamed;

public final class CollectContinuation20 extends ContinuationImpl {
   public int stateBits;
   public Object result;
   public final FlowCollectorAdapter flow;


   public CollectContinuation20(FlowCollectorAdapter flow, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}
