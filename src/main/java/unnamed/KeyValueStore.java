/*
 * Keeps string keys mapped to stored values in memory and hands each committed batch to a WalStore
 * whose files sit in the given directory. The map is filled from storage on the first read or
 * commit through ensureLoaded. commit applies a batch under the lock, works out which keys really
 * changed, then serializes and queues the batch. Outside the lock it emits the changed keys and
 * posts a task to each listener's handler, optionally waiting for the write to be acknowledged.
 * After a failed recovery, every non-empty batch is refused.
 */
package unnamed;

import android.os.Handler;

import java.io.File;
import java.util.AbstractCollection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import kotlin.jvm.internal.Intrinsics;

public final class KeyValueStore {

    public static final ConcurrentHashMap<String, KeyValueStore> openStores = new ConcurrentHashMap<String, KeyValueStore>();

    public final String name;
    public final ConcurrentHashMap<String, StoredValue> entries;
    public final WalStore storage;
    public final ReentrantLock lock;
    public final Object loadLock;
    public final CopyOnWriteArraySet<StoreListener> listeners;
    public final EventChannel notifier;
    /**
     * Volatile so the unlocked first check in ensureLoaded sees a load finished on another thread.
     */
    public volatile boolean loaded;
    /**
     * True once recovery reported failure or threw; commit then returns false for any non-empty
     * batch.
     */
    public volatile boolean failed;

    public KeyValueStore(final String storeName, final File dir) {
        this.name = storeName;
        this.entries = new ConcurrentHashMap<String, StoredValue>();
        this.lock = new ReentrantLock();
        this.loadLock = new Object();
        this.listeners = new CopyOnWriteArraySet<StoreListener>();
        this.notifier = FlowFactory.newEventChannel(0, 64, 1);
        this.storage = new WalStore(storeName, dir, new File(dir, "data.bin"), new File(dir, "data.bin.tmp"), new File(dir, "data.wal"), new File(dir, "data.wal.tmp"),
                new MapSupplier(0, this, KeyValueStore.class, "copyMap", "copyMap()Ljava/util/Map;", 0, (byte) 8));
        CoroutineLauncher.launch(AppScopes3.appScope, null, null, new TaskCoroutine(this, null, (byte) 11), 3);
    }

    /**
     * Reads a batch as flag to clear, primary keys to remove and secondary values to put. It
     * returns the flag, the changed keys in primary and the keys still present in secondary. Old
     * values of every affected key (all current keys when clearing) are taken before the clear,
     * removals and puts run in that order, so a put wins over a removal or clear of the same key.
     */
    public final GamesAuthCallback applyChanges(final GamesAuthCallback changes) {
        AbstractCollection keySnapshot = new LinkedHashSet();
        boolean clear = changes.flag;
        LinkedHashMap toUpdate = (LinkedHashMap) changes.secondary;
        AbstractCollection toRemove = (LinkedHashSet) changes.primary;
        ConcurrentHashMap current = this.entries;
        if (clear) {
            keySnapshot.addAll(current.keySet());
        }

        keySnapshot.addAll(toRemove);
        keySnapshot.addAll(toUpdate.keySet());
        HashMap oldValues = new HashMap(keySnapshot.size());
        Iterator iterator = keySnapshot.iterator();

        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            // Absent keys are recorded as null, so removing a key that never existed compares null
            // to null and is not reported as changed.
            oldValues.put(key, current.get(key));
        }

        if (changes.flag) {
            current.clear();
        }

        iterator = toRemove.iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            current.remove(key);
        }

        for (Object item : toUpdate.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            StoredValue value = (StoredValue) entry.getValue();
            current.put(key, value);
        }

        LinkedHashSet changed = new LinkedHashSet();
        LinkedHashSet present = new LinkedHashSet();
        iterator = keySnapshot.iterator();

        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            // A key put back with an equal value is not counted: clearing and re-putting "a" with
            // its old value leaves it out of changed but in present.
            if (!Intrinsics.areEqual(oldValues.get(key), current.get(key))) {
                changed.add(key);
            }

            if (current.containsKey(key)) {
                present.add(key);
            }
        }

        boolean cleared = changes.flag;
        GamesAuthCallback result = new GamesAuthCallback();
        result.primary = changed;
        result.flag = cleared;
        result.secondary = present;
        return result;
    }

    public final void notifyListeners(final GamesAuthCallback changes) {
        LinkedHashSet changedKeys = (LinkedHashSet) changes.primary;
        if (!changedKeys.isEmpty() || changes.flag) {
            // tryEmit does not wait; when it returns false the change set is only logged, while
            // listeners below are still told.
            if (!changedKeys.isEmpty() && !this.notifier.tryEmit(changedKeys)) {
                Logger2 log = StorageLogging.log;
                Level level = Level.WARNING;
                if (log.enabled) {
                    log.logger.log(level, "EasyStorageEngine changedKeys notify skipped: " + changes);
                }
            }

            for (StoreListener listener : this.listeners) {
                EasySharedPreferences preferences = listener.preferences;
                ((Handler) preferences.cache.getValue()).post(new ChangeTask(preferences, changes, (byte) 1));
            }
        }
    }

    /**
     * Double-checked on loaded so later calls skip the lock. A throw during recovery is reported,
     * leaves the map empty and marks the store failed; loaded is set either way, so recovery is
     * tried only once.
     */
    public final void ensureLoaded() {
        if (!this.loaded) {
            synchronized (this.loadLock) {
                if (!this.loaded) {
                    try {
                        this.failed = this.storage.recover(this.entries);
                    } catch (Throwable e) {
                        Map details = Collections.singletonMap("name", this.name);
                        EventLog.reportError("es_recover_fatal", e, details, false);
                        this.entries.clear();
                        this.failed = true;
                    }

                    this.loaded = true;
                }
            }
        }
    }

    public final StoredValue getEntry(String key) {
        this.ensureLoaded();
        return (StoredValue) this.entries.get(key);
    }

    public final boolean commit(final GamesAuthCallback changes, final boolean waitAck) {
        try {
            this.ensureLoaded();
            // A batch with no clear, no puts and no removals returns true without any write.
            if (changes.flag || !((LinkedHashMap) changes.secondary).isEmpty() || !((LinkedHashSet) changes.primary).isEmpty()) {
                if (this.failed) {
                    return false;
                }
                AckCallback ack = null;
                GamesAuthCallback pair = null;
                ReentrantLock lock = this.lock;
                lock.lock();
                try {
                    // Applying and queueing share the lock, so queued writes follow the same order
                    // as the map updates. The bytes come from the original batch, not from the
                    // computed change set.
                    pair = this.applyChanges(changes);
                    if (((LinkedHashSet) pair.primary).isEmpty()) {
                        // nothing actually changed: no write and no notification
                        pair = null;
                    } else {
                        byte[] bytes = ViewFocusStorageUtils.serializeStore(changes);
                        if (waitAck) {
                            ack = this.storage.enqueueAck(bytes);
                        } else {
                            this.storage.enqueue(bytes);
                        }
                    }
                } finally {
                    lock.unlock();
                }

                if (pair != null) {
                    this.notifyListeners(pair);
                    if (ack != null) {
                        // Blocks the caller until the ack latch opens; with waitAck false the
                        // result is true as soon as the bytes are queued.
                        ack.latch.await();
                        return ack.success;
                    }
                }

                return true;
            } else {
                return true;
            }
        } catch (Throwable undeclared) {
            // Any throwable, checked ones included, is thrown on unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
