/*
 * Single coroutine context element that wraps an ElementValue under a shared key. fold applies the
 * given function to the accumulator and this element. get, minusKey and plus all defer to
 * SuspendHelper's element helpers.
 */
package unnamed;

public final class ElementContext implements ContextElementType {

    /**
     * One static key, returned by getKey for every instance.
     */
    public static final Clock2 Key = new Clock2();

    public final ElementValue delegate;

    public ElementContext(ElementValue value) {
        this.delegate = value;
    }

    @Override  // unnamed.ContextElementType
    public final Object fold(Object obj, SuspendFunction2 suspendFunction2) {
        return suspendFunction2.invoke(obj, this);
    }

    @Override  // unnamed.ContextElementType
    public final ContextElementType get(ContextKeyType contextKeyType) {
        return SuspendHelper.getElement(this, contextKeyType);
    }

    @Override  // unnamed.ContextElementType
    public final ContextKeyType getKey() {
        return Key;
    }

    @Override  // unnamed.ContextElementType
    public final CoroutineContextHolder minusKey(ContextKeyType contextKeyType) {
        return SuspendHelper.minusElementKey(this, contextKeyType);
    }

    @Override  // unnamed.ContextElementType
    public final CoroutineContextHolder plus(CoroutineContextHolder coroutineContextHolder) {
        return SuspendHelper.plusContext(this, coroutineContextHolder);
    }
}
