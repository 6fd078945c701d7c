/*
 * Runnable that hands a LevelPlay native ad and its AdInfo to one of two static LevelPlayNativeAd
 * methods, chosen by the kind byte fixed at construction.
 */
package unnamed;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdTask implements Runnable {
    public final LevelPlayNativeAd nativeAd;
    public final AdInfo adInfo;
    public final byte kind;

    public NativeAdTask(LevelPlayNativeAd nativeAd, AdInfo adInfo, byte kind) {
        this.kind = kind;
        this.nativeAd = nativeAd;
        this.adInfo = adInfo;
    }
    @Override
    public final void run() {
        byte kind = this.kind;
        AdInfo adInfo = this.adInfo;
        LevelPlayNativeAd nativeAd = this.nativeAd;
        // Kind 0 calls d; every other value, negative ones included, calls f, and running the task
        // again repeats the same call.
        switch (kind) {
            case 0:
                LevelPlayNativeAd.d(nativeAd, adInfo);
                break;
            default:
                LevelPlayNativeAd.f(nativeAd, adInfo);
        }
    }
}
