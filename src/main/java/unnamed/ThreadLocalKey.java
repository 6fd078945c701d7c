/*
 * Context key identified by the ThreadLocal it wraps. Two keys are equal exactly when their
 * ThreadLocals are equal, and hashCode and toString follow the same field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalKey implements ContextKeyType {
    public final ThreadLocal threadLocal;

    public ThreadLocalKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThreadLocalKey)) {
            return false;
        }
        ThreadLocalKey other = (ThreadLocalKey) o;
        // ThreadLocal does not override equals, so this is an identity check: keys match only when
        // they wrap the same ThreadLocal object.
        if (!Intrinsics.areEqual(this.threadLocal, other.threadLocal)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null threadLocal throws here, while equals accepts it through areEqual.
        return this.threadLocal.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ")";
    }
}
