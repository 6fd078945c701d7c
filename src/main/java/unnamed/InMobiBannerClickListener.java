/*
 * Reports banner ad clicks from the ad library's listener to the stored BannerListener as a
 * CLICKED event; other events keep the base behaviour.
 */
package unnamed;

import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

public final class InMobiBannerClickListener extends BannerAdEventListener
{
    public final BannerListener callback;

    public InMobiBannerClickListener(final BannerListener callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onAdClicked(final Object ad, final Map params) {
        this.callback.onEvent(ViewStateType.CLICKED);
    }
}
