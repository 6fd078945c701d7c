/*
 * Resumption frame for ea1.awaitInternal. On resume it saves the result, sets the sign bit of
 * state and calls awaitInternal again. The suspended marker is passed back unchanged; any other
 * result is wrapped in a WrappedResult.
 */
package unnamed;

public final class RepositoryContinuation extends la2 {
  public final ea1 repository;
  public int state;
  public Object value;
  public RepositoryContinuation(ea1 repository, la2 $completion) {
    super($completion);
    this.repository = repository;
  }

  @Override
  public Object invokeSuspend(Object $result) {
    this.value = $result;
    this.state |= Integer.MIN_VALUE;
    Object await = ea1.awaitInternal(this.repository, this);
    return await == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? await : new WrappedResult(await);
  }
}
