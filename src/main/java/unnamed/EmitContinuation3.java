/*
 * Resumption object for EventCollector.emit: invokeSuspend saves the resumed value, sets label's
 * sign bit and re-enters emit with a null value and itself.
 */
package unnamed;

public final class EmitContinuation3 extends CoroutineContinuation {
   public int label;
   public Object result;
   public final EventCollector owner;

   public EmitContinuation3(final EventCollector eventCollector, final ContinuationHandle continuation) {
      super(continuation);
      this.owner = eventCollector;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
