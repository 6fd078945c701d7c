/*
 * Wraps a non-null string as a key whose equality, hash and text all come from that string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IdentifierKey {
    public final String value;

    public IdentifierKey(String value) {
        // Dereferences value so a null argument fails here, which lets hashCode skip null checks.
        value.getClass();
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IdentifierKey) {
            return Intrinsics.areEqual(this.value, ((IdentifierKey) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
