/*
 * Coroutine job that exposes its awaitable result through RewardedConfig by forwarding getOnAwait
 * and await to the base class's onAwaitClause and awaitResult.
 */
package unnamed;

public class ContextWrapper2 extends CoroutineBase implements RewardedConfig {

    @Override // unnamed.RewardedConfig
    public final BatchSender getOnAwait() {
        return onAwaitClause();
    }

    @Override // unnamed.RewardedConfig
    public final Object await(kotlin.coroutines.Continuation continuation2) {
        return awaitResult(continuation2);
    }

    public ContextWrapper2(CoroutineContextHolder context, boolean initParentJob, boolean active) {
        super(context, initParentJob, active);
    }

}
