/*
 * Immutable pair of flags with value equality, a hash that combines both flags, and a readable
 * toString.
 */
package unnamed;

public final class LatState {
    public final boolean isEnable;
    public final boolean isInitialValue;

    public LatState(boolean isEnable, boolean isInitialValue) {
        this.isEnable = isEnable;
        this.isInitialValue = isInitialValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LatState)) {
            return false;
        }
        LatState that = (LatState) other;
        return this.isEnable == that.isEnable && this.isInitialValue == that.isInitialValue;
    }

    @Override
    public final int hashCode() {
        // Combines 31 times the isEnable hash with the isInitialValue hash, the same two fields
        // equals compares, so equal instances hash equally.
        return Boolean.hashCode(this.isInitialValue) + (Boolean.hashCode(this.isEnable) * 31);
    }

    @Override
    public final String toString() {
        return "LatState(isEnable=" + this.isEnable + ", isInitialValue=" + this.isInitialValue + ")";
    }
}
