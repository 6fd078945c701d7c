/*
 * Creates, once at class load, five shared updaters that let other code atomically read and
 * compare-and-set reference fields of Waiter and FutureState objects without a lock or a separate
 * atomic object per field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaters extends ContextUtils2 {

    public static final AtomicReferenceFieldUpdater nextUpdater;
    public static final AtomicReferenceFieldUpdater parentUpdater;
    public static final AtomicReferenceFieldUpdater stateUpdater;
    public static final AtomicReferenceFieldUpdater threadUpdater;
    public static final AtomicReferenceFieldUpdater valueUpdater;

    static {
        // Each updater is bound by field name and type, and newUpdater checks at class load that
        // the field exists with exactly that type and is volatile, so renaming or retyping a field
        // makes loading this class fail.
        threadUpdater = AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "a");
        nextUpdater = AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "b");
        parentUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Waiter.class, "d");
        stateUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, ListenerNode.class, "c");
        valueUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Object.class, "b");
    }
}
