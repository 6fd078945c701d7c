/*
 * Static holder of process-wide shared state: four CopyOnWriteArraySet collections, a lock object,
 * and a notifier and dispatcher built with kinds 1 and 0. Copy-on-write sets let iteration proceed
 * while other threads add or remove entries.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public abstract class Registry {
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public static final CopyOnWriteArraySet callbacks = new CopyOnWriteArraySet();
    public static final CopyOnWriteArraySet pending = new CopyOnWriteArraySet();
    public static final CopyOnWriteArraySet active = new CopyOnWriteArraySet();
    public static final Object lock = new Object();
    public static final RegistryNotifier notifier = new RegistryNotifier((byte) 1);
    public static final RegistryDispatcher dispatcher = new RegistryDispatcher((byte) 0);
}
