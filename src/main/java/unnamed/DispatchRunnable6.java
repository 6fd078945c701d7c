/*
 * Packs a mode byte and up to five captured objects so that one Runnable class can carry many
 * different deferred calls into ad-network code. When run executes, it switches on mode and casts
 * the fields to the types that branch needs. Most branches then forward the values to a static
 * helper, while modes 6 to 8 do their work inline. Modes 6 and 7 build an MRAID view and load
 * markup into it, reporting any thrown error to the load callback, and mode 8 fills identifier
 * fields of an init request. Either constructor sets the fields once, and run only reads them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinAd;
import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.ChartboostError;
import com.ironsource.adapters.inmobi.interstitial.InMobiInterstitialAdapter;
import com.ironsource.adapters.inmobi.rewarded.InMobiRewardedAdapter;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.vb$a;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.iab.mraid.MraidView$Builder;
import io.bidmachine.protobuf.InitRequest;
import io.bidmachine.protobuf.sdk.MaskedSignals;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/** Runs one of several deferred calls, selected by {@code mode}, with up to five captured values. */
public final class DispatchRunnable6 implements Runnable {
    /**
     * Chooses the branch in run: each value from 0 through 12 selects one case, and any other
     * value, negative bytes included, takes the default Chartboost call.
     */
    public final byte mode;
    /**
     * Usually the object the selected call acts on, though in mode 4 it is the Method being passed
     * on and in mode 8 the initializer whose a field is read.
     */
    public final Object target;
    /**
     * The remaining four slots change meaning per mode, and run casts each one to the type its
     * branch needs, so a mismatched value fails with ClassCastException only when run executes,
     * not at construction.
     */
    public final Object argument;
    public final Object secondArgument;
    public final Object thirdArgument;
    public final Object fourthArgument;

    /**
     * Stores the values in the order run expects them, with argument as the second slot.
     */
    public DispatchRunnable6(Object target, Object argument, Object secondArgument, Object thirdArgument, Object fourthArgument, byte mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
        this.secondArgument = secondArgument;
        this.thirdArgument = thirdArgument;
        this.fourthArgument = fourthArgument;
    }

    @Override
    public final void run() {
        // Each case returns right after its work, so no branch falls through into the next.
        switch (mode) {
            case 0:
                EventServiceImpl.b((EventServiceImpl) target, (String) argument, (Map) secondArgument, (Map) thirdArgument, (Map) fourthArgument);
                return;
            case 1:
                InMobiInterstitialAdapter.a((InMobiInterstitialAdapter) target, (Context) argument, (Long) secondArgument, (InterstitialAdListener) thirdArgument, (AdData) fourthArgument);
                return;
            case 2:
                InMobiRewardedAdapter.b((InMobiRewardedAdapter) target, (Context) argument, (Long) secondArgument, (RewardedVideoAdListener) thirdArgument, (AdData) fourthArgument);
                return;
            case 3:
                MediationServiceImpl.c((MediationServiceImpl) target, (com.applovin.impl.g3) argument, (Map) secondArgument, (Map) thirdArgument, (Activity) fourthArgument);
                return;
            case 4:
                com.adsurge.adn.B.a.a((Method) target, argument, (Object[]) secondArgument, (JSONObject) thirdArgument, (CountDownLatch) fourthArgument);
                return;
            case 5:
                com.applovin.impl.f1.a((com.applovin.impl.f1) target, (View) argument, (FrameLayout) secondArgument, (ViewTreeObserver) thirdArgument, (LayoutCallback) fourthArgument);
                return;
            case 6: {
                io.bidmachine.ads.networks.mraid.c mraidParams = (io.bidmachine.ads.networks.mraid.c) target;
                io.bidmachine.unified.f bannerCallback = (io.bidmachine.unified.f) secondArgument;
                io.bidmachine.ads.networks.mraid.a bannerAd = (io.bidmachine.ads.networks.mraid.a) thirdArgument;
                Context context = (Context) fourthArgument;
                String markup = (String) argument;
                // The markup is checked before the try, so a null markup throws
                // NullPointerException out of run instead of reaching the callback's
                // processLoadFail.
                Objects.requireNonNull(markup);
                try {
                    // Configures the builder from the MRAID parameters and wraps bannerCallback in
                    // an adaptive rendering listener before the view is created.
                    MraidView$Builder builder = new MraidView$Builder();
                    builder.b = mraidParams.h;
                    builder.k = mraidParams.i;
                    builder.e = new io.bidmachine.ads.networks.adaptiverendering.c(bannerCallback);
                    builder.f = bannerAd.c;
                    builder.r = mraidParams.v(bannerCallback);
                    io.bidmachine.iab.mraid.y mraidView = new io.bidmachine.iab.mraid.y(context, builder);
                    // The view is stored on bannerAd before p loads the markup, so the ad already
                    // holds it while loading runs.
                    bannerAd.b = mraidView;
                    mraidView.p(markup);
                } catch (Throwable error) {
                    io.bidmachine.core.a.i(error);
                    io.bidmachine.utils.a errorInfo = io.bidmachine.utils.a.e("Exception loading MRAID banner object", error);
                    AdProcessCallback callback = (AdProcessCallback) ((com.explorestack.protobuf.a9) bannerCallback).a_5;
                    callback.processLoadFail(errorInfo);
                }
                return;
            }
            case 7: {
                io.bidmachine.ads.networks.gam.e fullscreenAd = (io.bidmachine.ads.networks.gam.e) target;
                io.bidmachine.ads.networks.mraid.c mraidParams = (io.bidmachine.ads.networks.mraid.c) secondArgument;
                Context context = (Context) thirdArgument;
                io.bidmachine.unified.h fullscreenCallback = (io.bidmachine.unified.h) fourthArgument;
                String markup = (String) argument;
                Objects.requireNonNull(markup);
                try {
                    // Follows the same flow as mode 6 for the fullscreen case, but copies more
                    // builder settings from mraidParams and creates the builder with the argument
                    // 2.
                    io.bidmachine.iab.mraid.o mraidInterstitial = new io.bidmachine.iab.mraid.o();
                    MraidView$Builder builder = new MraidView$Builder(2);
                    builder.b = mraidParams.h;
                    builder.k = mraidParams.i;
                    builder.l = mraidParams.j;
                    builder.n = mraidParams.f_2;
                    io.bidmachine.internal.n0 eventListener = (io.bidmachine.internal.n0) fullscreenAd.d;
                    // f gets an object built from the context, the fullscreen callback and the
                    // ad's event listener, and that same listener is also set as builder.f below.
                    mraidInterstitial.f = new io.bidmachine.b1(context, fullscreenCallback, eventListener);
                    builder.o = mraidParams.k;
                    builder.p = mraidParams.l;
                    builder.m = mraidParams.n;
                    builder.d = mraidParams.m;
                    builder.g = mraidParams.o;
                    builder.h = mraidParams.p;
                    builder.j = mraidParams.q;
                    builder.f = eventListener;
                    builder.q = true;
                    builder.r = mraidParams.v(fullscreenCallback);
                    // Here builder.e comes from the interstitial's d field, whereas mode 6 wraps
                    // the callback instead.
                    builder.e = mraidInterstitial.d;
                    io.bidmachine.iab.mraid.y mraidView = new io.bidmachine.iab.mraid.y(context, builder);
                    // Both links are made before p loads the markup: the interstitial holds the
                    // view, and fullscreenAd holds the interstitial.
                    mraidInterstitial.e = mraidView;
                    fullscreenAd.c = mraidInterstitial;
                    mraidView.p(markup);
                } catch (Throwable error) {
                    io.bidmachine.core.a.i(error);
                    io.bidmachine.utils.a errorInfo = io.bidmachine.utils.a.e("Exception loading MRAID fullscreen object", error);
                    AdProcessCallback callback = (AdProcessCallback) ((com.explorestack.protobuf.a9) fullscreenCallback).a_5;
                    callback.processLoadFail(errorInfo);
                }
                return;
            }
            case 8:
                io.bidmachine.i2 initializer = (io.bidmachine.i2) target;
                InitRequest.Builder mRequestBuilder = (InitRequest.Builder) argument;
                MaskedSignals.Builder mMaskedBuilder = (MaskedSignals.Builder) secondArgument;
                io.bidmachine.internal.w0 signalEncoder = (io.bidmachine.internal.w0) thirdArgument;
                io.bidmachine.a2 sessionData = (io.bidmachine.a2) fourthArgument;
                // w.b runs on the initializer's a field before w.a reads from it for the masked
                // identifier below.
                io.bidmachine.w.b(initializer.a);
                mRequestBuilder.setIfa("00000000-0000-0000-0000-000000000000");
                // The masked ifa is the value from w.a passed through D, then the encoder's a,
                // then O.
                mMaskedBuilder.setIfa(com.facebook.internal.c0.O(signalEncoder.a(com.facebook.appevents.i.D(io.bidmachine.w.a(initializer.a)))));
                String ifvValue = (String) sessionData.n.a;
                // TextUtils.isEmpty is true for both null and empty strings, so setIfv is skipped
                // when the session has no value, and both paths return without further work.
                if (!TextUtils.isEmpty(ifvValue)) {
                    mMaskedBuilder.setIfv(com.facebook.internal.c0.O(signalEncoder.a(com.facebook.appevents.i.D(ifvValue))));
                    return;
                }
                return;
            case 9:
                com.applovin.impl.l6.e((com.applovin.impl.l6) target, (String) argument, (com.applovin.impl.c3) secondArgument, (Activity) thirdArgument, (MaxAdFormat) fourthArgument);
                return;
            case 10:
                com.applovin.impl.r2.f((com.applovin.impl.r2) target, (AdViewContainer) argument, (AppLovinAd) secondArgument, (ViewGroup) thirdArgument, (Activity) fourthArgument);
                return;
            case 11:
                vb$a.b((LevelPlayInitRequest) target, (com.ironsource.se) argument, (Context) secondArgument, (com.ironsource.g5) thirdArgument, (LevelPlayInitListener) fourthArgument);
                return;
            case 12:
                com.vungle.ads.internal.ui.x.a((com.vungle.ads.internal.ui.view.n) target, (String) argument, (com.vungle.ads.internal.ui.x) secondArgument, (WebView) thirdArgument, (Uri) fourthArgument);
                return;
            default:
                com.chartboost.sdk.impl.x3.a((com.chartboost.sdk.impl.x3) target, (String) argument, (String) secondArgument, (StartCallback) thirdArgument, (ChartboostError) fourthArgument);
                return;
        }
    }

    /**
     * Alternative constructor that takes argument last and typed as String, for modes whose second
     * slot is text; the resulting fields are the same as those the other constructor produces.
     */
    public DispatchRunnable6(Object target, Object secondArgument, Object thirdArgument, Object fourthArgument, String argument, byte mode) {
        this.mode = mode;
        this.target = target;
        this.secondArgument = secondArgument;
        this.thirdArgument = thirdArgument;
        this.fourthArgument = fourthArgument;
        this.argument = argument;
    }
}
