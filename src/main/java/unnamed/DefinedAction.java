/*
 * Action kind that wraps a VendorStatus and passes tag 0 and the status key to the parent.
 * Equality compares the wrapped status by identity, and the hash is the status's own hash.
 */
package unnamed;

public final class DefinedAction extends ActionKind {
    public final VendorStatus action;

    public DefinedAction(VendorStatus action) {
        super((byte) 0, action.key);
        action.getClass();
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefinedAction)) {
            return false;
        }
        return this.action == ((DefinedAction) obj).action;
    }

    @Override
    public final int hashCode() {
        return this.action.hashCode();
    }

    @Override
    public final String toString() {
        return "Defined(action=" + this.action + ")";
    }
}
