/*
 * Context that is queried by key, folded, stripped of a key, or merged with another context.
 */
package unnamed;

public interface CoroutineContextHolder {
    Object fold(Object initial, BinaryInvoker operation);

    ContextElementType get(ContextKeyType key);

    CoroutineContextHolder minusKey(ContextKeyType key);

    CoroutineContextHolder plus(CoroutineContextHolder context);
}
