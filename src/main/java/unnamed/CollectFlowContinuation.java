/*
 * Resumption object for Flow2.collect: each resume records the result, sets the sign bit of label
 * and calls collect again, passing null and itself.
 */
package unnamed;

public final class CollectFlowContinuation extends CoroutineContinuation {
   public int label;
   public Object result;
   public final Flow2 owner;

   public CollectFlowContinuation(final Flow2 owner, final ContinuationHandle continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}
