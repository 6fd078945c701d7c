/*
 * Packs a deferred call into a Runnable so it can be posted to a thread or executor. The
 * constructor stores a receiver, a payload and a byte opcode. run() then uses the opcode to pick
 * one of twenty-seven target calls and casts receiver and payload to the types that call expects.
 * One class serves many call sites, so the opcode alone ties a receiver/payload pair to its
 * target.
 */
package unnamed;

import android.app.Activity;
import android.media.AudioTrack;
import android.webkit.WebView;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.ironsource.Wa;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.mediation.LevelPlayInitListener;
import com.vungle.ads.BidTokenCallback;

public final class DispatchTask5 implements Runnable {
    /**
     * First argument of the chosen call; its real type depends on the opcode, for example an
     * AudioTrack for opcode 5 or a String for opcode 25.
     */
    public final Object receiver;

    /**
     * Selects the branch in run(); values 0 to 25 each have a case, and every other value falls to
     * the default branch.
     */
    public final byte opcode;

    /**
     * Second argument of the chosen call, typed by opcode like receiver.
     */
    public final Object payload;

    /**
     * Arguments come in the order receiver, payload, opcode, which differs from the field order;
     * swapping receiver and payload at a call site compiles but fails at the cast in run().
     */
    public DispatchTask5(Object receiver, Object payload, byte opcode) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Each case casts both fields before calling, so a receiver or payload of the wrong type
        // for its opcode throws ClassCastException when the task runs, not when it is created.
        switch (this.opcode) {
            case 0:
                com.applovin.impl.r2.b((com.applovin.impl.r2) this.receiver, (com.applovin.impl.sdk.ad.b) this.payload);
                break;
            case 1:
                com.applovin.impl.r8.d((com.applovin.impl.r8) this.receiver, (WebView) this.payload);
                break;
            case 2:
                com.applovin.impl.r8.a((com.applovin.impl.r8) this.receiver, (String) this.payload);
                break;
            // Opcodes 3, 9 and 12 to 14 call an instance method on the receiver instead of a
            // static helper, so a null receiver there throws NullPointerException.
            case 3:
                ((com.zmaticoo.sdk.base.common.mraid.v2.s0) this.receiver).c((String) this.payload);
                break;
            case 4:
                com.ogury.ad.internal.s7.a((com.ogury.ad.internal.s7) this.receiver, (com.ogury.ad.internal.nc) this.payload);
                break;
            case 5:
                com.zmaticoo.sdk.video.exo.audio.t0.a((AudioTrack) this.receiver, (com.zmaticoo.sdk.video.exo.util.f) this.payload);
                break;
            case 6:
                com.zmaticoo.sdk.base.common.t1.a((com.zmaticoo.sdk.base.common.t1) this.receiver, (String) this.payload);
                break;
            case 7:
                com.applovin.impl.t8.e((WebView) this.receiver, (String) this.payload);
                break;
            case 8:
                com.ironsource.sdk.controller.v.e((com.ironsource.sdk.controller.v) this.receiver, (String) this.payload);
                break;
            case 9:
                ((com.zmaticoo.sdk.video.exo.audio.v) this.receiver).b((String) this.payload);
                break;
            case 10:
                com.applovin.impl.v0.c((com.applovin.impl.v0) this.receiver, (Activity) this.payload);
                break;
            case 11:
                com.ironsource.vb.b((LevelPlayInitListener) this.receiver, (Wa) this.payload);
                break;
            case 12:
                ((com.zmaticoo.sdk.video.exo.video.w) this.receiver).a((com.zmaticoo.sdk.video.exo.video.y) this.payload);
                break;
            case 13:
                ((com.zmaticoo.sdk.video.exo.video.w) this.receiver).b((String) this.payload);
                break;
            case 14:
                ((com.zmaticoo.sdk.video.exo.video.w) this.receiver).a((Exception) this.payload);
                break;
            case 15:
                com.vungle.ads.internal.w2.a((BidTokenCallback) this.receiver, (BidTokenResult) this.payload);
                break;
            case 16:
                com.vungle.ads.internal.ui.x.a((com.vungle.ads.internal.ui.view.n) this.receiver, (String) this.payload);
                break;
            case 17:
                com.applovin.impl.x2.c((AppLovinAdClickListener) this.receiver, (AppLovinAd) this.payload);
                break;
            case 18:
                com.applovin.impl.x2.e((AppLovinNativeAdLoadListener) this.receiver, (AppLovinError) this.payload);
                break;
            case 19:
                com.applovin.impl.x2.B((AppLovinPostbackListener) this.receiver, (String) this.payload);
                break;
            case 20:
                com.applovin.impl.x2.o((AppLovinNativeAdEventListener) this.receiver, (AppLovinNativeAd) this.payload);
                break;
            case 21:
                com.applovin.impl.x2.n((com.applovin.impl.p2) this.receiver, (String) this.payload);
                break;
            case 22:
                com.applovin.impl.x2.A((AppLovinAdVideoPlaybackListener) this.receiver, (AppLovinAd) this.payload);
                break;
            case 23:
                com.applovin.impl.x4.d((com.applovin.impl.x4) this.receiver, (com.applovin.impl.x4.b) this.payload);
                break;
            case 24:
                com.inmobi.media.xd.a((com.inmobi.media.f3) this.receiver, (com.inmobi.media.xd) this.payload);
                break;
            case 25:
                com.ogury.ad.internal.y6.a((String) this.receiver, (com.ogury.ad.internal.y6) this.payload);
                break;
            // Any opcode outside 0 to 25, including negative byte values, lands here, so a
            // mistyped opcode usually surfaces as a ClassCastException in this branch.
            default:
                com.ironsource.z9.h((com.ironsource.z9) this.receiver, (IronSourceError) this.payload);
                break;
        }
    }
}
