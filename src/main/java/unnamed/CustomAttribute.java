/*
 * Immutable key and value pair with value-based equality, a hash that combines both strings, and a
 * readable text form.
 */
package unnamed;

public final class CustomAttribute extends BaseAttribute {
    public final String key;
    public final String value;

    public CustomAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CustomAttribute)) {
            return false;
        }
        CustomAttribute other = (CustomAttribute) obj;
        // Both fields are compared with equals, so a null key or value on this object throws
        // NullPointerException.
        boolean keyMatches = this.key.equals(other.key);
        if (!keyMatches || !this.value.equals(other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Xors the key hash with 1000003, multiplies by 1000003, then xors in the value hash. A
        // key hash of 0 gives 1000003 * 1000003, which exceeds the int range and wraps.
        int keyHash = this.key.hashCode();
        keyHash ^= 1000003;
        keyHash *= 1000003;
        int valueHash = this.value.hashCode();
        return valueHash ^ keyHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CustomAttribute{key=");
        sb.append(this.key);
        sb.append(", value=");
        // Produces CustomAttribute{key=..., value=...}, with StringFormatter appending the value
        // and the closing brace.
        return StringFormatter.format(sb, this.value, "}");
    }
}
