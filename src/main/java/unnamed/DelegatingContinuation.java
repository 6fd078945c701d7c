/*
 * Continuation for a suspending ContinuationOwner.process call. On resumption it stores the
 * delivered result, sets the sign bit of label and calls process(0, 0, this) again.
 */
package unnamed;

public final class DelegatingContinuation extends SuspendContinuation {
   public Object result;
   public int label;
   public final ContinuationOwner owner;

   public DelegatingContinuation(ContinuationOwner owner, SuspendContinuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of the suspended invocation
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(0, 0, this);
   }
}
