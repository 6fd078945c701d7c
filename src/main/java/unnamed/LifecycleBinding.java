/*
 * Binds a job handle to a lifecycle. attach and detach register or unregister this observer with
 * the owner, and destruction of the host cancels the job with a null cause.
 */
package unnamed;

public final class LifecycleBinding extends LifecycleObserverBase {
    public final LifecycleOwner2 registry;
    public final JobHandle holder;

    public LifecycleBinding(LifecycleOwner2 lifecycleOwner2, JobHandle jobHandle) {
        this.registry = lifecycleOwner2;
        this.holder = jobHandle;
    }

    @Override
    public final void detach() {
        this.registry.detach(this);
    }

    @Override
    public final void attach() {
        this.registry.attach(this);
    }

    @Override
    public final void onDestroy(LifecycleHost host) {
        this.holder.cancel(null);
    }
}
