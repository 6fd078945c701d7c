/*
 * Singleton AdId with id "int_imp". Equality is by type alone, so any two instances are equal,
 * which matches the fixed hashCode; toString always gives "InterImpression".
 */
package unnamed;

public final class InterImpressionEvent extends AdId {
    public static final InterImpressionEvent INSTANCE = new InterImpressionEvent("int_imp");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InterImpressionEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1166732588;
    }

    @Override
    public final String toString() {
        return "InterImpression";
    }

    public InterImpressionEvent(String id) {
        super(id);
    }
}
