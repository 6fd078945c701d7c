/*
 * Immutable value record of a banner's placement: two int hash codes, the banner height, a
 * vertical pixel offset and a BannerPosition. Equality, hashing and toString each cover all five
 * fields.
 */
package unnamed;

public final class BannerContainerSnapshot {
    public final BannerPosition bannerPosition;
    public final int bannerHeight;
    public final int contextHashCode;
    public final int frameLayoutHashCode;
    public final int verticalOffsetPx;

    public BannerContainerSnapshot(int contextHashCode, int frameLayoutHashCode, int bannerHeight, int verticalOffsetPx, BannerPosition bannerPosition) {
        this.contextHashCode = contextHashCode;
        this.frameLayoutHashCode = frameLayoutHashCode;
        this.bannerHeight = bannerHeight;
        this.verticalOffsetPx = verticalOffsetPx;
        this.bannerPosition = bannerPosition;
    }

    /**
     * The four ints are compared by value, but bannerPosition is compared with ==, so two
     * snapshots match only when they hold the very same BannerPosition instance.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof BannerContainerSnapshot) {
            BannerContainerSnapshot bannerViewSnapshot = (BannerContainerSnapshot) other;
            return this.contextHashCode == bannerViewSnapshot.contextHashCode && this.frameLayoutHashCode == bannerViewSnapshot.frameLayoutHashCode && this.bannerHeight == bannerViewSnapshot.bannerHeight && this.verticalOffsetPx == bannerViewSnapshot.verticalOffsetPx && this.bannerPosition == bannerViewSnapshot.bannerPosition;
        }
        return false;
    }

    /**
     * Builds a multiply-by-31 chain starting from contextHashCode * 31. IntHashHelper.mix folds in
     * frameLayoutHashCode, then bannerHeight, then verticalOffsetPx. The hash of bannerPosition is
     * added last, without a multiply. A null bannerPosition throws NullPointerException here, even
     * though equals accepts it.
     */
    @Override
    public final int hashCode() {
        return this.bannerPosition.hashCode() + IntHashHelper.mix(this.verticalOffsetPx, IntHashHelper.mix(this.bannerHeight, IntHashHelper.mix(this.frameLayoutHashCode, Integer.hashCode(this.contextHashCode) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BannerContainerSnapshot(contextHashCode=");
        sb.append(this.contextHashCode);
        sb.append(", frameLayoutHashCode=");
        sb.append(this.frameLayoutHashCode);
        sb.append(", bannerHeight=");
        sb.append(this.bannerHeight);
        sb.append(", verticalOffsetPx=");
        sb.append(this.verticalOffsetPx);
        sb.append(", bannerPosition=");
        sb.append(this.bannerPosition);
        sb.append(')');
        return sb.toString();
    }
}
