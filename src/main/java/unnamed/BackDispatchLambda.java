/*
 * Handles the start and the progress of a back gesture for a BackDispatcher, and the type byte
 * given at construction chooses which. Type 0 walks the dispatcher's callback list from its end to
 * find the topmost enabled callback. It cancels any gesture already in progress, records the found
 * callback as inProgressCallback and tells it the gesture started. Any other type forwards
 * progress to inProgressCallback, or to the topmost enabled callback when none is recorded.
 */
package unnamed;

import java.util.ListIterator;

public final class BackDispatchLambda extends ComposableLambdaBase implements ValueTransform {

    public final byte type;
    public final BackDispatcher dispatcher;

    public BackDispatchLambda(BackDispatcher dispatcher, byte type) {
        super(1);
        this.type = type;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(Object var) {
        switch (type) {
            case 0: {
                BackEvent event = (BackEvent) var;
                // Topmost enabled callback receives the gesture.
                BackCallback callback = null;
                ArrayDequeList callbacks = dispatcher.callbacks;
                ListIterator iterator = callbacks.listIterator(callbacks.getSize());
                while (iterator.hasPrevious()) {
                    Object candidate = iterator.previous();
                    if (((BackCallback) candidate).isEnabled()) {
                        callback = (BackCallback) candidate;
                        break;
                    }
                }
                // The old gesture is cancelled through the dispatcher before inProgressCallback is
                // replaced. When no callback is enabled, the field becomes null.
                if (dispatcher.inProgressCallback != null) {
                    dispatcher.onBackCancelled();
                }
                dispatcher.inProgressCallback = callback;
                if (callback != null) {
                    callback.handleOnBackStarted(event);
                }
                break;
            }
            default: {
                BackEvent event = (BackEvent) var;
                BackCallback callback = dispatcher.inProgressCallback;
                if (callback == null) {
                    ArrayDequeList callbacks = dispatcher.callbacks;
                    ListIterator iterator = callbacks.listIterator(callbacks.getSize());
                    while (iterator.hasPrevious()) {
                        Object candidate = iterator.previous();
                        if (((BackCallback) candidate).isEnabled()) {
                            callback = (BackCallback) candidate;
                            break;
                        }
                    }
                }
                if (callback != null) {
                    callback.handleOnBackProgressed(event);
                }
                break;
            }
        }
        // Returns Unit because the lambda acts only through side effects.
        return kotlin.Unit.INSTANCE;
    }
}
