package unnamed;

/**
 * Single-method callback that receives a kotlin.coroutines.Continuation and returns an untyped result.
 */
public interface SuspendCallback {
    Object invokeSuspend(kotlin.coroutines.Continuation continuation);
}
