/*
 * Pairs a key with a transform and unwraps a nested CombinedInterceptor, so delegate is never
 * itself a CombinedInterceptor; a null key throws NullPointerException from the getClass call.
 */
package unnamed;

public final class CombinedInterceptor implements ContextKeyType {
    public final ValueTransform filter;
    public final ContextKeyType delegate;

    public CombinedInterceptor(ContextKeyType key, ValueTransform transform) {
        key.getClass();
        this.filter = transform;
        this.delegate = key instanceof CombinedInterceptor ? ((CombinedInterceptor) key).delegate : key;
    }
}
