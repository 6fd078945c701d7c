/*
 * A cancellable task that holds its expiration listener only weakly, so a pending task does not
 * keep the listener alive.
 */
package io.bidmachine;

import io.bidmachine.utils.task.CancellableTask;

import java.lang.ref.WeakReference;

public final class WeakListenerTask extends CancellableTask {
    public final WeakReference listenerRef;

    public WeakListenerTask(ExpirationHandler.Listener listener) {
        this.listenerRef = new WeakReference(listener);
    }
}
