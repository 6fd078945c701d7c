/*
 * Names one field in the app section by its string name, with equality, hashing and printing based
 * on that name alone.
 */
package unnamed;

public final class ParamAddress {

    public final String fieldName;

    public ParamAddress(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ParamAddress) {
                ParamAddress other = (ParamAddress) obj;

                if (this.fieldName.equals(other.fieldName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Offsets the name hash by 3000831; e.g. "a" gives 97 + 3000831 = 3000928.
        return this.fieldName.hashCode() + 3000831;
    }

    @Override
    public final String toString() {
        return StringFormatter.format("ParamAddress(section=app, field=", this.fieldName, ")");
    }
}
