/*
 * Linked node keyed by a long whose single volatile int packs two counters. The bits from 16 up
 * count pointers, and the low bits count cleaned slots. tryRetain adds a pointer, tryCleanup drops
 * one, and release counts a cleaned slot and unlinks the node. The packed value equals
 * maxPointers() exactly when no pointers remain and the cleaned count has reached maxPointers.
 * isCleanable, tryCleanup and tryRetain treat that state plus a non-null next node as removable.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

public abstract class CleanableNode extends LinkedNode implements ActiveState {
    /**
     * The updater and the raw offset address the same packed field. The updater does the atomic
     * adds, and the offset feeds the Unsafe volatile reads and compare-and-swap.
     */
    public static final AtomicIntegerFieldUpdater cleanedAndPointers$volatile$FU = AtomicIntegerFieldUpdater.newUpdater(CleanableNode.class, "cleanedAndPointers$volatile");
    public static final long cleanedAndPointers$volatile$OFFSET;
    public final long key;
    private volatile int cleanedAndPointers$volatile;

    static {
        try {
            // The offset is resolved by reflection at class load. If the field lookup fails, the
            // throwable is rethrown without wrapping.
            cleanedAndPointers$volatile$OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(CleanableNode.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CleanableNode(long key, CleanableNode prev, int pointers) {
        super(prev);
        this.key = key;
        // Starts with the given pointer count and zero cleaned slots. For example, 2 pointers
        // gives 2 << 16 = 131072.
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    @Override
    public final boolean isCleanable() {
        // The tail node, with no next, is never reported cleanable, even when fully cleaned.
        return UnsafeAccess.UNSAFE.getIntVolatile(this, cleanedAndPointers$volatile$OFFSET) == maxPointers() && getNext() != null;
    }

    public abstract void doCleanup(int mask, CoroutineContextHolder coordinator);

    public final boolean tryCleanup() {
        // Subtracting 65536 removes one pointer. For example, with maxPointers() 4 and state 65540
        // (one pointer, four cleaned), this yields 4 and returns true if a next node exists.
        return cleanedAndPointers$volatile$FU.addAndGet(this, -65536) == maxPointers() && getNext() != null;
    }

    public final void release() {
        // Adds one cleaned slot in the low bits. Unlike the other checks, removal here does not
        // look at getNext().
        if (cleanedAndPointers$volatile$FU.incrementAndGet(this) == maxPointers()) {
            remove();
        }
    }

    public final boolean tryRetain() {
        while (true) {
            // Compare-and-swap loop: the state is reread each pass, so a concurrent change forces
            // a retry instead of being overwritten.
            int mask = UnsafeAccess.UNSAFE.getIntVolatile(this, cleanedAndPointers$volatile$OFFSET);
            if (mask == maxPointers() && getNext() != null) {
                return false;
            }
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            if (unsafe.compareAndSwapInt(this, cleanedAndPointers$volatile$OFFSET, mask, mask + 65536)) {
                return true;
            }
        }
    }

    public abstract int maxPointers();

    // throws the given throwable unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
