package unnamed;

import com.lorrafen.unity.JavaMessageHandler;
import com.lorrafen.wrappers.WrapperMessageSender;

/**
 * One message to the engine, run on the engine's thread. Kind 0 goes to the handler that
 * UnityPlugin.UnityInit stored; kind 2 to the one of WrapperMessageSender. The handler is read when
 * the message runs, not when it is posted.
 */
public final class HandlerRunnable implements Runnable {
    public final byte kind;
    public final String name;
    public final String json;

    public HandlerRunnable(byte kind, String name, String json) {
        this.kind = kind;
        this.name = name;
        this.json = json;
    }

    @Override
    public void run() {
        if (kind == 2) {
            WrapperMessageSender.deliverMessage(name, json);
            return;
        }
        JavaMessageHandler handler = UnityMessageDispatcher.messageHandler;
        if (handler != null) {
            handler.onMessage(name, json);
        }
    }
}
