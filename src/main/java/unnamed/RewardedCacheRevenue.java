/*
 * Singleton AdId for the rew_cache_revenue identifier; equality is by type only, so all instances
 * are equal and share one constant hash, and toString gives the class name rather than the id.
 */
package unnamed;

public final class RewardedCacheRevenue extends AdId {
    public static final RewardedCacheRevenue INSTANCE = new RewardedCacheRevenue("rew_cache_revenue");

    public RewardedCacheRevenue(String id) {
        super(id);
    }

    @Override
    public final boolean equals(Object object) {
        return this == object 
        || ((object instanceof RewardedCacheRevenue) 
        && true);
    }

    @Override
    public final int hashCode() {
        return -763504647;
    }

    @Override
    public final String toString() {
        return "RewardedCacheRevenue";
    }
}
