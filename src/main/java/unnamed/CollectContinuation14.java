/*
 * Coroutine continuation for a suspended Flow2 collect call; on resumption it stores the result,
 * sets the sign bit of resumeState and re-enters collect.
 */
package unnamed;

public final class CollectContinuation14 extends ContinuationImpl {
  public int resumeState;

  public Object result;
  public final Flow2 source;

  public CollectContinuation14(Flow2 source, kotlin.coroutines.Continuation completion) {
    super(completion);
    this.source = source;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.resumeState |= Integer.MIN_VALUE;
    return this.source.collect(null, this);
  }
}
