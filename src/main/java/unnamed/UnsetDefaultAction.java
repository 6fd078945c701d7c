/*
 * A VendorConsentState variant that carries one VendorStatus and passes fixed arguments to its
 * superclass. Equality compares that status by reference, and hashing returns 0 for a null status.
 * Two instances holding the same status are therefore equal and hash alike.
 */
package unnamed;

public final class UnsetDefaultAction extends VendorConsentState {
    public final VendorStatus defaultAction;

    public UnsetDefaultAction(VendorStatus status) {
        super((byte) 0, -100);
        this.defaultAction = status;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnsetDefaultAction)) {
            return false;
        }
        return this.defaultAction == ((UnsetDefaultAction) other).defaultAction;
    }

    @Override
    public final int hashCode() {
        VendorStatus status = this.defaultAction;
        return status == null ? 0 : status.hashCode();
    }

    @Override
    public final String toString() {
        return "Unset(defaultAction=" + this.defaultAction + ")";
    }
}
