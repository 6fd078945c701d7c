/*
 * Continuation that stores the resumed result, sets the sign bit of label, and calls the owner's
 * execute again with itself as the continuation.
 */
package unnamed;

public final class ResultContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public boolean spilledFlag;
   public final CoroutineSource owner;

   public ResultContinuation(CoroutineSource owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, null, this);
   }
}
