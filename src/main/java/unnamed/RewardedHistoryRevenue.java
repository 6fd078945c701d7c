/*
 * Single-instance named event for rewarded history revenue, built by passing its name to
 * NamedEvent. Equality depends on type alone, so all instances are equal and share one constant
 * hash code.
 */
package unnamed;

public final class RewardedHistoryRevenue extends NamedEvent {
    public static final RewardedHistoryRevenue REWARDED_HISTORY_REVENUE = new RewardedHistoryRevenue("rew_history_revenue");

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof RewardedHistoryRevenue;
    }

    @Override
    public int hashCode() {
        return 1052030695;
    }

    @Override
    public String toString() {
        return "RewardedHistoryRevenue";
    }

    public RewardedHistoryRevenue(String str) {
        super(str);
    }
}
