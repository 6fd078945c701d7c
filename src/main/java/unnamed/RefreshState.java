/*
 * Immutable value object whose only state is the withLastSuccess flag.
 */
package unnamed;

public final class RefreshState extends ResultKt {

    public final boolean withLastSuccess;

    public RefreshState(boolean withLastSuccess) {
        this.withLastSuccess = withLastSuccess;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal exactly when their flags match, and hashCode hashes the same
        // flag, so equal objects share a hash.
        if (this != obj) {
            if (obj instanceof RefreshState) {
                RefreshState refreshState = (RefreshState) obj;
                if (this.withLastSuccess == refreshState.withLastSuccess) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.withLastSuccess);
    }

    @Override
    public final String toString() {
        // Prints the flag between the class-named prefix and the closing parenthesis.
        return LogUtils2.concatWithBoolean("RefreshState(withLastSuccess=", ")", this.withLastSuccess);
    }
}
