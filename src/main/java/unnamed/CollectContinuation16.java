/*
 * Resumption frame for ContentFlowDispatcher.collect: invokeSuspend stores the result, sets the
 * sign bit of label to mark a resumed call, and re-enters collect with itself as the continuation.
 */
package unnamed;

public final class CollectContinuation16 extends ResumableContinuation {
   public Object result;

   public int label;

   public final ContentFlowDispatcher dispatcher;

   public CollectContinuation16(ContentFlowDispatcher dispatcher, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.dispatcher.collect(null, this);
   }
}
