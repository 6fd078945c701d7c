/*
 * Saves the resumed value, sets the top bit of label, and calls the flow's collect again with a
 * null collector and itself.
 */
package unnamed;

public final class FlowCollectContinuation12 extends la2 {
   public int label;
   public Object result;
   public final g1 flow;

   public FlowCollectContinuation12(g1 flow, ka2 completion) {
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
