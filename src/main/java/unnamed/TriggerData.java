/*
 * Immutable holder of three untyped values, lifetime, session and sessionRelay, with value-based
 * equals, hashCode and toString. Equality compares the fields pairwise with Comparisons.areEqual,
 * in declaration order.
 */
package unnamed;

public final class TriggerData {
    public final Object lifetime;
    public final Object session;
    public final Object sessionRelay;

    public TriggerData(Object lifetime, Object session, Object sessionRelay) {
        this.lifetime = lifetime;
        this.session = session;
        this.sessionRelay = sessionRelay;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TriggerData)) {
            return false;
        }
        TriggerData other = (TriggerData) o;
        if (!Comparisons.areEqual(lifetime, other.lifetime)) {
            return false;
        }
        if (!Comparisons.areEqual(session, other.session)) {
            return false;
        }
        if (!Comparisons.areEqual(sessionRelay, other.sessionRelay)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object lifetime = this.lifetime;
        // A null field counts as 0, and the fields are folded with multiplier 31. For example,
        // three null fields give ((0 * 31 + 0) * 31) + 0 = 0. The same three fields decide equals,
        // so equal objects hash alike.
        int result = (lifetime == null ? 0 : lifetime.hashCode()) * 31;
        Object session = this.session;
        int result1 = (result + (session == null ? 0 : session.hashCode())) * 31;
        Object sessionRelay = this.sessionRelay;
        return result1 + (sessionRelay != null ? sessionRelay.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order, each after its name and an equals sign.
        return StringBuilders.appendAndFinish(new StringBuilder("TriggerData(lifetime=").append(lifetime).append(", session=").append(session)
                .append(", sessionRelay="), sessionRelay, ")");
    }
}
