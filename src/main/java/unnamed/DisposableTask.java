/*
 * Subscription whose dispose undoes one of two registrations, chosen by kind. Kind 0 removes a
 * posted Runnable from a HandlerOwner's handler; any other kind detaches a PathListener from the
 * shared PathObserver map.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class DisposableTask implements Subscription {
    public final byte kind;
    public final Object first;
    public final Object second;

    public DisposableTask(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((HandlerOwner) this.first).handler.removeCallbacks((Runnable) this.second);
                return;
            default:
                String path = (String) this.first;
                PathListener listener = (PathListener) this.second;
                // Drops the listener and stops watching the path once no listeners remain.
                synchronized (PathObserver.lock) {
                    LinkedHashMap observersByPath = PathObserver.observersByPath;
                    // An unknown path is a no-op. The map entry and stopWatching are touched only
                    // when the removed listener was the last one, and all of it happens while
                    // holding PathObserver.lock.
                    PathObserver observer = (PathObserver) observersByPath.get(path);
                    if (observer != null) {
                        observer.listeners.remove(listener);
                        if (observer.listeners.isEmpty()) {
                            observersByPath.remove(path);
                            observer.stopWatching();
                        }
                    }
                }
                return;
        }
    }
}
