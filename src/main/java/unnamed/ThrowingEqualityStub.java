package unnamed;

/**
 * Comparing two distinct instances or hashing an instance is not supported and throws.
 */
public final class ThrowingEqualityStub {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ThrowingEqualityStub) {
            // throw null raises NullPointerException, so distinct instances can never be compared.
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
