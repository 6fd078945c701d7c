/*
 * Holds the resume state for a suspended collect on a TypedFlow: invokeSuspend stores the result,
 * sets the sign bit of label, and re-enters collect with itself as the continuation.
 */
package unnamed;

public final class CollectContinuation0 extends ContinuationImpl {
   public Object value;
   public int label;

   public final TypedFlow flow;

   public CollectContinuation0(TypedFlow flow, kotlin.coroutines.Continuation resultContinuation) {
      super(resultContinuation);
      this.flow = flow;
   }

   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.label = this.label | Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}
