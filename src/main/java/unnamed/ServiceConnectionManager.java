/*
 * Keeps a started flag and posts a StateChangeTask to a handler on the given looper whenever the
 * flag flips. Callbacks go through a dispatcher built on a second looper.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ServiceConnectionManager {

    public final Context context;
    public final HandlerMessenger handler;
    public final CallbackDispatcher callbackHandler;
    public boolean started;

    public ServiceConnectionManager(Context context, Looper looper, Looper callbackLooper, ConnectionCallback connectionCallback, HandlerClock handlerClock) {
        this.context = context.getApplicationContext();
        // handlerClock must also be a MessageHandlerFactory, or this cast throws.
        MessageHandlerFactory messageHandlerFactory = (MessageHandlerFactory) handlerClock;
        this.handler = messageHandlerFactory.createHandler(looper, null);
        this.callbackHandler = new CallbackDispatcher(this, messageHandlerFactory.createHandler(callbackLooper, null), connectionCallback, (byte) 0);
    }

    public final void setStarted(boolean started) {
        // A call with the current value posts nothing; otherwise the flag is updated on the
        // calling thread right after the task is posted.
        if (started == this.started) {
            return;
        }
        HandlerMessenger handlerMessenger = this.handler;
        if (started) {
            handlerMessenger.post(new StateChangeTask(this, (byte) 0));
            this.started = true;
            return;
        }
        handlerMessenger.post(new StateChangeTask(this, (byte) 1));
        this.started = false;
    }
}
