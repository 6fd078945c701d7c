/*
 * Continuation that records the resumed result, sets the sign bit of label, and calls the owner's
 * load again with itself.
 */
package unnamed;

public final class StateContinuation extends ContinuationImpl {
   public final StateLoader owner;
   public Object result;
   public int label;

   public StateContinuation(StateLoader owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(this);
   }
}
