/*
 * Stores the value a suspended CallbackAwaiter.await call resumes with, sets the top bit of label,
 * and re-enters await with itself as continuation.
 */
package unnamed;

public final class CallbackContinuation extends la2 {
   public int label;
   public Object result;
   public final CallbackAwaiter owner;

   public CallbackContinuation(CallbackAwaiter owner, la2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.await(this);
   }
}
