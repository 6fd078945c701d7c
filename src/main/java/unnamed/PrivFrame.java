/*
 * Frame with id PRIV that carries an owner string and a byte payload; it equals another PrivFrame
 * when both the owner text and the payload bytes match.
 */
package unnamed;

import java.util.Arrays;

public final class PrivFrame extends le4 {

    public final String owner;
    public final byte[] data;

    public PrivFrame(String owner, byte[] data) {
        super("PRIV");
        this.owner = owner;
        // The caller's array is kept, not copied, so changing it later changes equals and
        // hashCode.
        this.data = data;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PrivFrame.class != o.getClass()) return false;
        PrivFrame that = (PrivFrame) o;
        return owner.equals(that.owner) && Arrays.equals(data, that.data);
    }

    public final int hashCode() {
        return Arrays.hashCode(data) + StringFormatter.hashWith(527, 31, owner);
    }

    public final String toString() {
        return new StringBuilder(a).append(": owner=").append(owner).toString();
    }

}
