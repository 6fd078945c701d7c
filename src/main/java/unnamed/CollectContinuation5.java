/*
 * Resumption object for FlowSource.collect: invokeSuspend stores the resumed value, sets label's
 * sign bit, then re-enters collect with a null collector and itself.
 */
package unnamed;

public final class CollectContinuation5 extends CoroutineContinuation {
   public int label;
   public Object result;
   public final FlowSource owner;

   public CollectContinuation5(final FlowSource flow, final ContinuationHandle continuation) {
      super(continuation);
      this.owner = flow;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}
