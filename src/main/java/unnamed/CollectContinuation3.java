package unnamed;

/**
 * Keeps flow.collect's suspend state: label marks the resume point and result holds the last
 * resumed value.
 */
public final class CollectContinuation3 extends ContinuationImpl {
   public int label;
   public Object result;
   public final a1 flow;

   public CollectContinuation3(a1 flow, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the suspended call that it is being resumed
      this.label |= Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}
