/*
 * Resumption frame for ByteSwitchFlow.collect. On resume it saves the result, sets the sign bit of
 * state and calls collect again on the same flow with this frame.
 */
package unnamed;

public final class FlowCollectContinuation extends la2 {
  public final ByteSwitchFlow flow;
  public int state;
  public Object value;
  public FlowCollectContinuation(ByteSwitchFlow flow, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.flow = flow;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.value = value;
    state |= Integer.MIN_VALUE;
    return flow.collect(null, this);
  }
}
