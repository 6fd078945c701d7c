/*
 * Continuation frame that stores the resumed result and re-enters FlowStep.emit with itself,
 * flagging the frame as resumed through the sign bit of its label.
 */
package unnamed;

public final class FlowStepContinuation extends ContinuationFrame {
   public Object result;
   public int label;
   public final FlowStep step;

   public FlowStepContinuation(FlowStep step, ContinuationHandle continuation) {
      super(continuation);
      this.step = step;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.step.emit(null, this);
   }
}
