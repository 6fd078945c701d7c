/*
 * Holds a ResourceHandle in an atomic reference so that dispose releases it at most once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableRef extends AtomicReference implements TopMargin {
    public final DisposableParent parent;

    public DisposableRef(DisposableParent disposableParent, ResourceHandle resourceHandle) {
        this.parent = disposableParent;
        lazySet(resourceHandle);
    }

    @Override
    public final void dispose() {
        // getAndSet(null) hands the handle to exactly one caller; repeated or concurrent calls
        // then see null and do nothing.
        ResourceHandle resourceHandle = (ResourceHandle) getAndSet(null);
        if (resourceHandle != null) {
            resourceHandle.release(this);
        }
    }
}
