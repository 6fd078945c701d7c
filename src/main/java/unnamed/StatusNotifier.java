/*
 * Process-wide holder of an int status that notifies listeners when the status changes. The first
 * getInstance call creates the instance, which schedules a ContextRunnable on a background
 * executor. setStatus drops entries whose referenced listener is gone, stores the value under the
 * lock, and gives each remaining entry a DispatchRunnable on that entry's own executor.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class StatusNotifier {
    public static StatusNotifier instance;

    public final Executor executor = gp0.backgroundExecutor();
    public boolean hasValue;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Object lock = new Object();

    public int status;

    public StatusNotifier(Context context) {
        this.status = 0;
        this.executor.execute(new ContextRunnable(this, context, (byte) 16));
    }

    /**
     * The synchronized modifier and the inner block both lock StatusNotifier.class, so only one
     * instance is built. The context passed on later calls is ignored.
     */
    public static synchronized StatusNotifier getInstance(Context context) {
        StatusNotifier statusNotifier;
        synchronized (StatusNotifier.class) {
            statusNotifier = instance;
            if (statusNotifier == null) {
                statusNotifier = new StatusNotifier(context);
                instance = statusNotifier;
            }
        }
        return statusNotifier;
    }

    public final int getStatus() {
        int i;
        synchronized (this.lock) {
            i = this.status;
        }
        return i;
    }

    public final void setStatus(int i) {
        Iterator<StatusListenerEntry> it = this.listeners.iterator();
        while (it.hasNext()) {
            StatusListenerEntry next = it.next();
            // Removing during iteration works because a CopyOnWriteArrayList iterator walks a
            // snapshot.
            if (next.listenerRef.get() == null) {
                this.listeners.remove(next);
            }
        }
        Iterator<StatusListenerEntry> it2;
        synchronized (this.lock) {
            // hasValue marks whether a status was ever set. The first call notifies even when i
            // equals the initial 0; after that, an unchanged value returns early.
            if (this.hasValue && this.status == i) {
                return;
            }
            this.hasValue = true;
            this.status = i;
            // The iterator is a snapshot taken under the lock, so listeners added afterwards are
            // not notified of this change.
            it2 = this.listeners.iterator();
        }
        // Listeners are notified outside the lock
        while (it2.hasNext()) {
            StatusListenerEntry entry = it2.next();
            entry.executor.execute(new DispatchRunnable(entry, (byte) 22));
        }
    }
}
