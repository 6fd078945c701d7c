/*
 * Continuation that records the resumed result and re-enters TaggedFlow.collect with itself to
 * carry on a suspended collect.
 */
package unnamed;

public final class CollectContinuation9 extends ContinuationImpl {
   public Object result;
   public int label;
   public final TaggedFlow this$0;

   public CollectContinuation9(TaggedFlow owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit in label marks this call to collect as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.collect(null, this);
   }
}
