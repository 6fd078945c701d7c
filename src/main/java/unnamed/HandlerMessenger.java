/*
 * Wraps an Android Handler behind MessengerApi. Each obtainMessage overload takes a PooledMessage
 * holder from a shared pool, creating one when the pool is empty. It then fills the holder with a
 * Message from the handler for the given what and arguments. Posting, empty sends and removal pass
 * straight through to the handler.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerMessenger implements MessengerApi {

    /**
     * Shared by every instance and guarded by synchronizing on the list itself; 50 is only the
     * starting capacity.
     */
    public static final ArrayList messagePool = new ArrayList<>(50);
    public final Handler handler;

    public HandlerMessenger(Handler handler) {
        this.handler = handler;
    }

    /**
     * Takes from the end of the list so removal does not shift elements, and builds a new holder
     * when the pool is empty.
     */
    public static PooledMessage obtainPooledMessage() {
        PooledMessage pooledMessage;
        ArrayList arrayList = messagePool;
        synchronized (arrayList) {
            if (arrayList.isEmpty()) {
                pooledMessage = new PooledMessage();
            } else {
                pooledMessage = (PooledMessage) arrayList.remove(arrayList.size() - 1);
            }
        }
        return pooledMessage;
    }

    public final PooledMessage obtainMessage(int what, int arg1, int arg2) {
        PooledMessage pooledMessage = obtainPooledMessage();
        pooledMessage.message = this.handler.obtainMessage(what, arg1, arg2);
        return pooledMessage;
    }

    public final PooledMessage obtainMessage(int what, Object obj) {
        PooledMessage pooledMessage = obtainPooledMessage();
        pooledMessage.message = this.handler.obtainMessage(what, obj);
        return pooledMessage;
    }

    public final PooledMessage obtainMessage(int what, int arg1, int arg2, Object obj) {
        PooledMessage pooledMessage = obtainPooledMessage();
        pooledMessage.message = this.handler.obtainMessage(what, arg1, arg2, obj);
        return pooledMessage;
    }

    public final void removeMessages(int what) {
        // Rejects what == 0 before clearing any queued messages.
        Preconditions3.checkArgument(what != 0);
        this.handler.removeMessages(what);
    }

    public final boolean post(Runnable action) {
        return this.handler.post(action);
    }

    public final boolean sendEmpty(int what) {
        return this.handler.sendEmptyMessage(what);
    }
}
