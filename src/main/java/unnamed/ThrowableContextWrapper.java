/*
 * Pairs a coroutine context with a throwable; all four context operations forward to the wrapped
 * context unchanged.
 */
package unnamed;

public final class ThrowableContextWrapper implements CoroutineContextHolder {

    public final CoroutineContextHolder delegate;
    public final Throwable throwable;

    public ThrowableContextWrapper(CoroutineContextHolder coroutineContextHolder, Throwable th) {
        this.delegate = coroutineContextHolder;
        this.throwable = th;
    }

    @Override
    public final Object fold(Object obj, BinaryInvoker function2) {
        return this.delegate.fold(obj, function2);
    }

    @Override
    public final ContextElementType get(ContextKeyType key) {
        return this.delegate.get(key);
    }

    @Override
    public final CoroutineContextHolder minusKey(ContextKeyType key) {
        // minusKey and plus return the delegate's result directly without wrapping it again, so
        // what they return no longer holds the throwable.
        return this.delegate.minusKey(key);
    }

    @Override
    public final CoroutineContextHolder plus(CoroutineContextHolder coroutineContextHolder) {
        return this.delegate.plus(coroutineContextHolder);
    }
}
