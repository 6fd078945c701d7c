/*
 * Value type pairing an AnimType with a start size stored as a packed long. Equality and text read
 * the long through PackedIntPoint helpers, while hashCode uses Long.hashCode on it directly.
 */
package unnamed;

public final class AnimData {
    public final AnimType animation;
    /**
     * startSize is mutable and feeds hashCode, so changing it while the object sits in a
     * hash-based collection leaves it filed under a stale hash.
     */
    public long startSize;

    public AnimData(AnimType animType, long j) {
        this.animation = animType;
        this.startSize = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AnimData) {
                AnimData animData = (AnimData) obj;

                if (this.animation == animData.animation) {
                    if (PackedIntPoint.isEqual(this.startSize, animData.startSize)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.startSize) + (this.animation.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String size = PackedIntPoint.format(this.startSize);
        return "AnimData(anim=" + this.animation + ", startSize=" + size + ")";
    }
}
