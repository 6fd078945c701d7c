/*
 * Singleton ImpressionEvent built from four identifier strings. Equality is by type alone, so
 * every instance equals every other and shares one constant hashCode; toString always returns
 * "RewardedRevenueSum".
 */
package unnamed;

public final class RewardedRevenueSum extends ImpressionEvent {
    public static final RewardedRevenueSum INSTANCE = new RewardedRevenueSum("rew_rev_sum","m_rew_rev_all","m_rew_rev","m_rew_rev_ns");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RewardedRevenueSum)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -895328999;
    }

    @Override
    public final String toString() {
        return "RewardedRevenueSum";
    }

    /**
     * The four arguments are passed to ImpressionEvent unchanged and in the same order.
     */
    public RewardedRevenueSum(Object first, Object second, Object third, Object fourth) {
        super(first, second, third, fourth);
    }

}
