/*
 * Coroutine scope over the given context that can be closed, for example through
 * try-with-resources; close passes the context to ContextUtils2.cancel with null as the second
 * argument.
 */
package unnamed;

public final class ScopeHolder2 implements AutoCloseable, CoroutineScope {
    public final CoroutineContextHolder context;

    public ScopeHolder2(CoroutineContextHolder coroutineContext) {
        coroutineContext.getClass();
        this.context = coroutineContext;
    }

    @Override
    public final void close() {
        ContextUtils2.cancel(this.context, null);
    }

    @Override
    public final CoroutineContextHolder getCoroutineContext() {
        return this.context;
    }
}
