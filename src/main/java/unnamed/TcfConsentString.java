/*
 * Holds a consent string with applies and synced flags as an immutable value with field-wise
 * equality, hashing and text.
 */
package unnamed;

public final class TcfConsentString {
    public final boolean applies;
    public final String value;
    public final boolean synced;

    /**
     * The argument list starts with value, while the fields start with applies, so positional
     * calls must follow this constructor order.
     */
    public TcfConsentString(String value, boolean applies, boolean synced) {
        this.applies = applies;
        this.value = value;
        this.synced = synced;
    }


    @Override
    public final int hashCode() {
        int appliesHash = Boolean.hashCode(this.applies) * 31;
        String value = this.value;
        // The hash is (applies hash * 31 + value hash) * 31 + synced hash, with a null value
        // counting as 0.
        return Boolean.hashCode(this.synced) + ((appliesHash + (value == null ? 0 : value.hashCode())) * 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TcfConsentString)) {
            return false;
        }
        TcfConsentString other2 = (TcfConsentString) other;
        if (this.applies != other2.applies) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.value, other2.value) && this.synced == other2.synced;
    }

    @Override
    public final String toString() {
        // The synced field is printed under the label isSynced.
        return LogUtils.appendAndBuild(new StringBuilder("TcfConsentString(applies=").append(this.applies).append(", value=").append(this.value).append(", isSynced="), this.synced, ")");
    }
}
