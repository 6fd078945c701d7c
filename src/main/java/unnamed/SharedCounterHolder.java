/*
 * Holds one immutable long beside a single static NativeSharedCounter created at class
 * initialization.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterHolder {
    public static final NativeSharedCounter SHARED_COUNTER = new NativeSharedCounter();
    public final long value;

    public SharedCounterHolder(long j) {
        this.value = j;
    }
}
