package unnamed;

/**
 * Single-method callback that receives a Continuation2 and returns an untyped result.
 */
public interface SuspendCallback {
    Object invokeSuspend(Continuation2 continuation);
}
