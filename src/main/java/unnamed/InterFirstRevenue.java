/*
 * Singleton AdId for "int_first_revenue": any InterFirstRevenue equals any other, and all share
 * one fixed hash code, which keeps equals and hashCode consistent.
 */
package unnamed;

public final class InterFirstRevenue extends AdId {
    public static final InterFirstRevenue INSTANCE = new InterFirstRevenue("int_first_revenue");

    public InterFirstRevenue(final String s) {
        super(s);
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || o instanceof InterFirstRevenue;
    }

    @Override
    public final int hashCode() {
        return 821960023;
    }

    @Override
    public final String toString() {
        return "InterFirstRevenue";
    }
}
