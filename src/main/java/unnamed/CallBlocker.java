/*
 * Counts blocks while a closed flag is unset. tryBlock increments the count and reports success
 * unless closed, and unblock2 decrements it, so each successful tryBlock needs exactly one
 * matching unblock2.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CallBlocker {
    public final MapSupplier source;
    public final AtomicInteger blockCount;
    public final AtomicBoolean closed;

    public CallBlocker(MapSupplier source) {
        this.source = source;
        this.blockCount = new AtomicInteger(0);
        this.closed = new AtomicBoolean(false);
    }

    public final boolean tryBlock() {
        // The closed check and the increment happen under the instance lock that unblock2 also
        // takes, so they are not split by a concurrent unblock2.
        synchronized(this) {
            if(!this.closed.get()) {
                this.blockCount.incrementAndGet();
                return true;
            }

        }

        return false;
    }

    public final void unblock2() {
        synchronized(this) {
            this.blockCount.decrementAndGet();
            // A negative count means more unblocks than blocks. For example, one tryBlock followed
            // by two unblock2 calls reaches -1 and throws, and the count stays at -1 afterwards.
            if(this.blockCount.get() < 0) {
                IllegalStateException illegalStateException = new IllegalStateException("Unbalanced call to unblock() detected.");
                throw illegalStateException;
            }
        }
    }
}
