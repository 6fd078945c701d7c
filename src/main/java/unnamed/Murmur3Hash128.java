/*
 * Stateless value type whose instances all compare equal and share one class-based hash code. Its
 * string form names a 128-bit murmur3 hash with seed 0.
 */
package unnamed;

import java.io.Serializable;

public final class Murmur3Hash128 extends TaggedView implements Serializable {
    public static final int SEED;

    static {
        SEED = 0;
        int seed = HashSeeds.seed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Murmur3Hash128) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Murmur3Hash128.class.hashCode();
    }

    @Override
    public final String toString() {
        return "Hashing.murmur3_128(0)";
    }
}
