/*
 * Publishes app events to a shared flow created with the arguments 0, 16 and 1. emit returns the
 * suspension marker when it suspends and Unit otherwise. tryEmit never suspends and discards
 * whether the event was accepted.
 */
package unnamed;

public final class SharedEventEmitter {
    public final EventChannel events = FlowFactory.createSharedFlow(0, 16, 1);

    public final Object emit(AppEvent event, kotlin.coroutines.Continuation continuation) {
        Object emit = this.events.emit(event, continuation);
        if (emit == SuspendSignal.COROUTINE_SUSPENDED) {
            return emit;
        }
        return UnitResult.INSTANCE;
    }

    public final void tryEmit(AppEvent event) {
        this.events.tryEmit(event);
    }
}
