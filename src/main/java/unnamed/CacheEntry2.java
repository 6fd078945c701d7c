/*
 * Cached record holding a computed value, the table of slots it depended on, and a hash of those
 * dependencies. validate decides whether the value can be reused for a snapshot. It compares the
 * stored version and flags under StateHolder3.LOCK, and only when they differ does it recompute
 * the dependency hash and compare it with hashValue. computeHash walks the table's occupied slots
 * in eight-slot control groups. It folds each kind-1 dependency's current entry identity and
 * record id into a 31-based hash, and looks one level into the tables of TxContext dependencies.
 */
package unnamed;

public final class CacheEntry2 extends CacheEntryBase {
    /**
     * Sentinel for no stored value; while value is this object, validate always returns false.
     */
    public static final Object UNSET_VALUE = new Object();
    /**
     * Snapshot version and flags seen at the last successful validation; this class reads and
     * writes them only under StateHolder3.LOCK.
     */
    public long version;
    public int flags;
    /**
     * Dependencies read while computing value; it starts as SlotTables.EMPTY rather than null, so
     * computeHash can read its fields directly.
     */
    public SlotTable table;
    public Object value;
    /**
     * Hash from computeHash, compared in validate with a fresh computation.
     */
    public int hashValue;

    public CacheEntry2(long id) {
        super(id);
        SlotTable emptyTable = SlotTables.EMPTY;
        emptyTable.getClass();
        this.table = emptyTable;
        this.value = UNSET_VALUE;
    }

    @Override
    public final void copyFrom(CacheEntryBase other) {
        other.getClass();
        CacheEntry2 source = (CacheEntry2) other;
        this.table = source.table;
        this.value = source.value;
        this.hashValue = source.hashValue;
    }

    public final boolean validate(TxContext state, SubscriptionState snapshot) {
        Object lock = StateHolder3.LOCK;
        boolean valid;
        boolean changed;
        // Only the read of version and flags is locked; the hash computation below runs outside
        // the lock.
        synchronized (lock) {
            long storedVersion = this.version;
            long currentVersion = snapshot.getVersion();
            valid = true;
            if (storedVersion == currentVersion && this.flags == snapshot.getFlags()) {
                changed = false;
            } else {
                changed = true;
            }
        }

        // Invalid when no value is set, or when the snapshot moved and the recomputed hash
        // differs. If version and flags both match, no hashing happens.
        if (this.value == UNSET_VALUE || changed && this.hashValue != this.computeHash(state, snapshot)) {
            valid = false;
        }

        // After a change passes the hash check, the new version and flags are stored so the next
        // check against the same snapshot skips hashing.
        if (valid && changed) {
            synchronized (lock) {
                this.version = snapshot.getVersion();
                this.flags = snapshot.getFlags();
            }
            return valid;
        }

        return valid;
    }

    public final int computeHash(TxContext state, SubscriptionState snapshot) {
        SlotTable currentTable;
        synchronized (StateHolder3.LOCK) {
            currentTable = this.table;
        }

        int size = currentTable.size;
        int hash = 7;
        // An empty table returns 7 without touching the observer stack.
        if (size != 0) {
            // Every counter on the acquired stack is incremented for the walk, and the finally
            // block decrements them even if a lookup throws.
            ObjectStack observers = StackPool.acquire();
            Object[] observerItems = observers.items;
            int observerCount = observers.count;
            for (int index = 0; index < observerCount; index++) {
                ((CounterRef) observerItems[index]).increment();
            }

            try {
                Object[] slots = currentTable.slots;
                int[] kinds = currentTable.kinds;
                long[] control = currentTable.control;
                // lastGroup is the index of the final control word to scan; a control array
                // shorter than two words skips the walk and returns 7.
                int lastGroup = control.length - 2;
                if (lastGroup >= 0) {
                    hash = 7;
                    int group = 0;
                    // Each control word covers eight slots; a byte below 0x80 marks an occupied slot.
                    while (true) {
                        long word = control[group];
                        // A word is skipped only when every byte has its high bit set, so the
                        // group has no occupied slot.
                        if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                            // For earlier groups, group - lastGroup is negative, the shift yields
                            // 0 and all 8 slots are scanned. The last group yields 1, so only 7
                            // are scanned; with lastGroup 2, groups 0 and 1 scan 8 and group 2
                            // scans 7.
                            int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                            for (int offset = 0; offset < slotsInGroup; offset++) {
                                if ((word & 0xffL) < 128L) {
                                    int slot = (group << 3) + offset;
                                    Object slotValue = slots[slot];
                                    int kind = kinds[slot];
                                    ValueProvider provider = (ValueProvider) slotValue;
                                    // Only kind-1 slots add to the hash; other kinds are skipped.
                                    if (kind == 1) {
                                        CacheEntryBase entry;
                                        // A TxContext dependency is resolved against the snapshot,
                                        // and the identity hashes of its own table's occupied slot
                                        // values are mixed in first, one level deep.
                                        if (provider instanceof TxContext) {
                                            TxContext derived = (TxContext) provider;
                                            CacheEntry2 resolved = derived.resolveEntry((CacheEntry2) StateHolder3.lookup(derived.node, snapshot), snapshot, false, derived.readOnly);
                                            entry = resolved;
                                            SlotTable nestedTable = resolved.table;
                                            Object[] nestedSlots = nestedTable.slots;
                                            long[] nestedControl = nestedTable.control;
                                            int nestedLastGroup = nestedControl.length - 2;
                                            if (nestedLastGroup >= 0) {
                                                int nestedGroup = 0;
                                                while (true) {
                                                    long nestedWord = nestedControl[nestedGroup];
                                                    if ((~nestedWord << 7 & nestedWord & 0x8080808080808080L) != 0x8080808080808080L) {
                                                        int nestedSlotsInGroup = 8 - (~(nestedGroup - nestedLastGroup) >>> 31);
                                                        for (int nestedOffset = 0; nestedOffset < nestedSlotsInGroup; nestedOffset++) {
                                                            if ((nestedWord & 0xffL) < 128L) {
                                                                hash = hash * 31 + System.identityHashCode((ValueProvider) nestedSlots[(nestedGroup << 3) + nestedOffset]);
                                                            }
                                                            nestedWord >>= 8;
                                                        }
                                                        if (nestedSlotsInGroup != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (nestedGroup == nestedLastGroup) {
                                                        break;
                                                    }
                                                    nestedGroup++;
                                                }
                                            }
                                        } else {
                                            entry = StateHolder3.lookup(provider.getRecord(), snapshot);
                                        }
                                        // Each dependency adds its entry's identity hash and then
                                        // its record id: hash = (hash * 31 + identity) * 31 +
                                        // Long.hashCode(recordId).
                                        hash = (hash * 31 + System.identityHashCode(entry)) * 31 + Long.hashCode(entry.recordId);
                                    }
                                }
                                word >>= 8;
                            }
                            // Reaching the shorter last group ends the walk with the finished
                            // hash.
                            if (slotsInGroup != 8) {
                                return hash;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
            } finally {
                Object[] releasedItems = observers.items;
                int releasedCount = observers.count;
                for (int index = 0; index < releasedCount; index++) {
                    ((CounterRef) releasedItems[index]).decrement();
                }
            }
            return hash;
        }
        return 7;
    }
}
