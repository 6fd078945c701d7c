/*
 * Immutable key pairing a name with a type; equality and hashing cover both fields, so equal pairs
 * are interchangeable as map keys. Construction rejects a blank name.
 */
package unnamed;

public final class AttributeKey {
    public final String name;
    public final TypeInfo type;

    public AttributeKey(String str, TypeInfo typeInfo) {
        this.name = str;
        this.type = typeInfo;
        // The fields are assigned before this check, but a blank name still aborts construction:
        // failWith runs, and the following throw of null raises a NullPointerException if it
        // returns.
        if (StringUtils.isBlank(str)) {
            ErrorLog.failWith("Name can't be blank");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AttributeKey) {
                AttributeKey attributeKey = (AttributeKey) obj;
                if (this.name.equals(attributeKey.name) && this.type.equals(attributeKey.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.name.hashCode() * 31) + this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "AttributeKey: ".concat(this.name);
    }
}
