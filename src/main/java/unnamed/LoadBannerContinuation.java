/*
 * Continuation for MetaBannerAdapter.requestBanner that keeps the request's locals across
 * suspensions: size, notifier, request context, placement, timeout, floor price and bidding flag.
 * On resume it stores the result, sets the top bit of labelBits and calls requestBanner again with
 * null and zero arguments plus itself.
 */
package unnamed;

import com.facebook.ads.AdSize;

public final class LoadBannerContinuation extends Continuation3 {
    public AdSize adSize;

    public final MetaBannerAdapter auctionProvisionLoader;

    public MetaBidNotifier auctionProvisionModel;

    public AdRequestContext contextualAd;

    public boolean bidding;

    public Object result;

    public String placementId;

    public long timeout;

    public double floorPrice;

    public int labelBits;

    public LoadBannerContinuation(MetaBannerAdapter metaBannerAdapter, Continuation3 continuation3) {
        super(continuation3);
        this.auctionProvisionLoader = metaBannerAdapter;
    }

    @Override

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.auctionProvisionLoader.requestBanner(null, null, 0L, this);
    }
}
