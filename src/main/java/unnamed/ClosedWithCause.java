/*
 * Closed state that carries an optional Throwable cause; two instances are equal when their causes
 * are equal or both null.
 */
package unnamed;

public final class ClosedWithCause extends CloseState {
    public final Throwable cause;

    public ClosedWithCause(Throwable th) {
        this.cause = th;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ClosedWithCause) && Intrinsics.areEqual(this.cause, ((ClosedWithCause) obj).cause);
    }

    @Override
    public int hashCode() {
        Throwable th = this.cause;
        // A null cause hashes to 0, which is consistent with equals accepting two null causes.
        if (th != null) {
            return th.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "Closed(" + this.cause + ")";
    }
}
