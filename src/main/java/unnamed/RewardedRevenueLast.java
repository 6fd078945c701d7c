package unnamed;

/**
 * Singleton ImpressionEvent built from "rew_rev_last", null, "m_rew_rev_l" and "m_rew_rev_l_ns".
 * equals accepts any RewardedRevenueLast, so equality depends on class alone. hashCode is a fixed
 * constant and toString returns the class name.
 */
public final class RewardedRevenueLast extends ImpressionEvent {
    public static final RewardedRevenueLast INSTANCE = new RewardedRevenueLast("rew_rev_last", null, "m_rew_rev_l", "m_rew_rev_l_ns");

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof RewardedRevenueLast)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1985622648;
    }

    @Override
    public final String toString() {
        return "RewardedRevenueLast";
    }

    public RewardedRevenueLast(Object first, Object second, Object third, Object fourth) {
        super(first, second, third, fourth);
    }
}
