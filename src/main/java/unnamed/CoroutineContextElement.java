/*
 * Acts as a coroutine context element backed by a CompositionHost. Its key is one shared static
 * EventLog instance. Lookup, removal and combination go through SuspendHelper, and fold applies
 * the operation once to the initial value and this element.
 */
package unnamed;

import java.util.List;

public final class CoroutineContextElement implements HostState, ContextElementType {
    public static final EventLog key = new EventLog((byte) 15);
    public final CompositionHost host;

    public CoroutineContextElement(CompositionHost host) {
        this.host = host;
    }

    @Override
    public final Object fold(Object initial, BinaryInvoker operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextElementType get(ContextKeyType key) {
        return SuspendHelper.get(this, key);
    }

    @Override
    public final ContextKeyType getKey() {
        return key;
    }

    /**
     * The group id is ignored: the host's current items are returned for every id.
     */
    @Override
    public final List getItems(Integer groupId) {
        return this.host.currentItems();
    }

    @Override
    public final CoroutineContextHolder minusKey(ContextKeyType key) {
        return SuspendHelper.minusKey(this, key);
    }

    @Override
    public final CoroutineContextHolder plus(CoroutineContextHolder context) {
        return SuspendHelper.plus(this, context);
    }

    @Override
    public final boolean isActive() {
        return this.host.active;
    }
}
