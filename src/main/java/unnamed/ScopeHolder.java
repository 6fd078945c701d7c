/*
 * Coroutine scope whose context is the one given at construction; it also holds the SendPipeline
 * passed with that context.
 */
package unnamed;

public final class ScopeHolder implements CoroutineScope {

    public final SendPipeline parent;

    public final CoroutineContextHolder context;

    public final CoroutineContextHolder getCoroutineContext() {
        return this.context;
    }

    public ScopeHolder(SendPipeline SendPipeline, CoroutineContextHolder coroutineContextHolder) {
        this.parent = SendPipeline;
        this.context = coroutineContextHolder;
    }
}
