/*
 * Serializable value holder for three objects, any of which may be null, with equality and hashing
 * based on all three fields.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Triple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) obj;
        // Fields are compared with Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise uses equals.
        return Intrinsics.areEqual(this.first, triple.first) && Intrinsics.areEqual(this.second, triple.second) && Intrinsics.areEqual(this.third, triple.third);
    }

    @Override
    public final int hashCode() {
        Object first = this.first;
        // The hash is (h1 * 31 + h2) * 31 + h3, with null counting as 0. For example, field hashes
        // 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        int hashCode = (first == null ? 0 : first.hashCode()) * 31;
        Object second = this.second;
        int hashCode2 = (hashCode + (second == null ? 0 : second.hashCode())) * 31;
        Object third = this.third;
        return hashCode2 + (third != null ? third.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Formats as "(a, b, c)", printing "null" for null fields.
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
