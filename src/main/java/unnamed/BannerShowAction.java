/*
 * Defers one of three static banner calls in com.chartboost.sdk.impl.d2 until invoke(), which
 * picks the call by the kind byte and passes it the stored callback and banner.
 */
package unnamed;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;

public final class BannerShowAction implements Action {
    public final byte kind;
    public final BannerCallback callback;
    public final Banner banner;

    public BannerShowAction(BannerCallback bannerCallback, Banner banner, byte kind) {
        this.kind = kind;
        this.callback = bannerCallback;
        this.banner = banner;
    }

    @Override
    public Object invoke() {
        // Kind 0 selects b and kind 1 selects c; every other value, negatives included, falls
        // through to a.
        switch (kind) {
            case 0: {
                return com.chartboost.sdk.impl.d2.b(callback, banner);
            }
            case 1: {
                return com.chartboost.sdk.impl.d2.c(callback, banner);
            }
            default: {
                return com.chartboost.sdk.impl.d2.a(callback, banner);
            }
        }
    }
}
