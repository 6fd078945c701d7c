/*
 * Singleton impression event "rew_imp" with its three related names; every RewardedImpression
 * equals every other, and all return one fixed hash code, consistent with that equality.
 */
package unnamed;

public final class RewardedImpression extends ImpressionEvent {
    public static final RewardedImpression INSTANCE = new RewardedImpression("rew_imp", "m_rew_imp_all", "m_rew_imp", "m_rew_imp_ns");

    public RewardedImpression(final Object name, final Object allName, final Object shortName, final Object noSegmentName) {
        super(name, allName, shortName, noSegmentName);
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || o instanceof RewardedImpression;
    }

    @Override
    public final int hashCode() {
        return 120173203;
    }

    @Override
    public final String toString() {
        return "RewardedImpression";
    }
}
