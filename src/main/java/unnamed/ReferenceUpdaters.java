/*
 * Builds five atomic field updaters once, at class load, for fields a and b of qza and fields b, c
 * and d of rza; newUpdater checks by reflection that each field exists, is volatile and has the
 * given type, and class initialization fails otherwise.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReferenceUpdaters extends i77 {
    public static final AtomicReferenceFieldUpdater threadUpdater = AtomicReferenceFieldUpdater.newUpdater(qza.class, Thread.class, "a");
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(qza.class, qza.class, "b");
    public static final AtomicReferenceFieldUpdater nextWaiterUpdater = AtomicReferenceFieldUpdater.newUpdater(rza.class, qza.class, "d");
    public static final AtomicReferenceFieldUpdater listenerUpdater = AtomicReferenceFieldUpdater.newUpdater(rza.class, kza.class, "c");
    public static final AtomicReferenceFieldUpdater waiterValueUpdater = AtomicReferenceFieldUpdater.newUpdater(rza.class, Object.class, "b");
}
