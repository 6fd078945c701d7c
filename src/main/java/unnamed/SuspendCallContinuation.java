package unnamed;

/**
 * Keeps runRefresh's suspend state between resumptions: label marks the resume point and result
 * holds the last resumed value.
 */
public final class SuspendCallContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final StateCoordinator delegate;

   public SuspendCallContinuation(StateCoordinator delegate, ContinuationImpl completion) {
      super(completion);
      this.delegate = delegate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the suspended call that it is being resumed
      this.label |= Integer.MIN_VALUE;
      return this.delegate.runRefresh(null, this);
   }
}
