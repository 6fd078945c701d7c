/*
 * Resumption frame for ListEmitter.emit. On resume it saves the result, sets the sign bit of state
 * and calls emit again with this frame.
 */
package unnamed;

public final class CoroutineStep extends la2 {

  public Object value;
  public int state;

  public CoroutineStep(kotlin.coroutines.Continuation $completion) {
    super($completion);
  }

  @Override
  public Object invokeSuspend(Object $result) {
    value = $result;
    state |= Integer.MIN_VALUE;
    return ListEmitter.emit(null, null, null, this);
  }
}
