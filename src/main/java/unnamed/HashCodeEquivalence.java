/*
 * Treats two keyed entries as equivalent when the second entry's hash code matches the one
 * recorded for the first entry's key.
 */
package unnamed;

import java.util.Map;

public final class HashCodeEquivalence extends FlowUtilsKt {
    public Map hashCodesByKey;

    public HashCodeEquivalence() {
    }

    @Override
    public final boolean equivalent(Object obj, Object obj2) {
        KeyedEntry first = (KeyedEntry) obj;
        KeyedEntry second = (KeyedEntry) obj2;
        // hashCodesByKey must be assigned before use; a key with no recorded hash yields false.
        Integer num = (Integer) this.hashCodesByKey.get(first.getKey());
        int hashCode = second.hashCode();
        return num != null && num.intValue() == hashCode;
    }
}
