/*
 * Contract to subscribe a dispatching listener and to unregister.
 */
package unnamed;

public interface Subscription2
{
    void subscribe(final DispatchingListener listener);

    void unregister();
}
