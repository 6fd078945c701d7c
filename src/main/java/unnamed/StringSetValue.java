/*
 * Preference value that holds a set of strings. equals and hashCode delegate to the set, so two
 * values holding the same strings are equal whatever their insertion order, because Set equality
 * ignores order.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class StringSetValue extends PreferenceValue {
    public final LinkedHashSet values;

    public StringSetValue(LinkedHashSet linkedHashSet) {
        this.values = linkedHashSet;
    }

    /**
     * Returns a fixed label for the stored type.
     */
    @Override
    public final String typeName() {
        return "Set<String>";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof StringSetValue) && this.values.equals(((StringSetValue) obj).values);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StrSet(value=");
        sb.append(this.values);
        sb.append(")");
        return sb.toString();
    }
}
