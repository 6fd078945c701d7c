/*
 * Adapts a BidMachine native ad to the Google mobile ads mediation native format, loading in two
 * stages. First, onRequestSuccess checks that the request has not expired, attaches the watermark
 * and loads the request into bidMachineNativeAd. Then onAdLoaded copies the ad's text, icon,
 * rating and a new media view into this mapper and hands it to the load callback. The callback
 * returned by onSuccess is kept in callback and later receives click and impression reports, while
 * failures at either stage go to loadCallback.onFailure. Methods that read bidMachineNativeAd
 * throw if it has not been assigned.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.NativeAdMapper;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;
import io.bidmachine.BidMachineAd;
import io.bidmachine.IAd;
import io.bidmachine.ImageData;
import io.bidmachine.RendererConfiguration;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class BidMachineNativeAdMapper extends NativeAdMapper implements AdRequest.AdRequestListener, io.bidmachine.nativead.k {
    /**
     * Null until onAdLoaded succeeds; click and impression events that arrive earlier are dropped
     * by the null checks.
     */
    public MediationNativeAdCallback callback;
    public final Context context;
    public io.bidmachine.nativead.c bidMachineNativeAd;
    public final MediationAdLoadCallback loadCallback;
    /**
     * Created in onAdLoaded and handed to the ad again in trackViews, so a trackViews call before
     * a successful load passes null here.
     */
    public io.bidmachine.nativead.view.g mediaView;
    public final String placementId;
    public final String watermark;
    public final io.bidmachine.nativead.o adConfig;

    public BidMachineNativeAdMapper(Context context, MediationAdLoadCallback mediationAdLoadCallback, String str, String str2, AdPlacementConfig adPlacementConfig) {
        this.context = context;
        this.loadCallback = mediationAdLoadCallback;
        this.placementId = str;
        this.watermark = str2;
        this.adConfig = new io.bidmachine.nativead.o(adPlacementConfig);
    }

    /**
     * Reports click, open and leave-application to the mediation callback in that order, each step
     * guarded against a null callback.
     */
    @Override
    public final void onAdClicked(IAd iAd) {
        ((io.bidmachine.nativead.c) iAd).getClass();
        MediationAdCallback mediationAdCallback = this.callback;
        if (mediationAdCallback != null) {
            mediationAdCallback.reportAdClicked();
        }
        MediationAdCallback mediationAdCallback2 = this.callback;
        if (mediationAdCallback2 != null) {
            mediationAdCallback2.onAdOpened();
        }
        MediationNativeAdCallback mediationNativeAdCallback = this.callback;
        if (mediationNativeAdCallback != null) {
            mediationNativeAdCallback.onAdLeftApplication();
        }
    }

    @Override
    public final void onAdExpired(IAd iAd) {
        ((io.bidmachine.nativead.c) iAd).getClass();
    }

    @Override
    public final void onAdImpression(IAd iAd) {
        ((io.bidmachine.nativead.c) iAd).getClass();
        MediationAdCallback mediationAdCallback = this.callback;
        if (mediationAdCallback != null) {
            mediationAdCallback.reportAdImpression();
        }
    }

    @Override
    public final void onAdLoadFailed(IAd iAd, io.bidmachine.utils.a errorInfo) {
        ((io.bidmachine.nativead.c) iAd).getClass();
        // getClass() on a null reference throws NullPointerException, so this rejects a null error
        // before its fields are read.
        errorInfo.getClass();
        // Errors reported by BidMachine keep their own code and message under the io.bidmachine
        // domain, while errors this adapter detects itself use the mediation adapter domain.
        AdError adError = new AdError(errorInfo.a, errorInfo.b, "io.bidmachine");
        this.loadCallback.onFailure(adError);
        // The ad is destroyed only after the failure has been reported; an unassigned ad throws
        // instead.
        BidMachineAd bidMachineAd = this.bidMachineNativeAd;
        if (bidMachineAd != null) {
            bidMachineAd.destroy();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bidMachineNativeAd");
            throw null;
        }
    }

    @Override
    public final void onAdLoaded(IAd iAd) {
        ((io.bidmachine.nativead.c) iAd).getClass();

        BidMachineAd bidMachineAd = this.bidMachineNativeAd;
        if (bidMachineAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bidMachineNativeAd");
            throw null;
        }

        // The loaded object is cast to the native data type; any other type fails here with
        // ClassCastException.
        io.bidmachine.nativead.n nativeData = (io.bidmachine.nativead.n) bidMachineAd.getLoadedAdObject();
        MediationAdLoadCallback mediationAdLoadCallback = this.loadCallback;
        // A null payload ends the load with code 106 and leaves the ad as it is.
        if (nativeData == null) {
            String str = "Native Ad Data received was null.";
            mediationAdLoadCallback.onFailure(new AdError(106, str, "com.google.ads.mediation.bidmachine"));
            return;
        }

        setHeadline(nativeData.getTitle());
        setBody(nativeData.getDescription());
        setCallToAction(nativeData.getCallToAction());
        ImageData imageData = nativeData.getIcon();
        Uri uri = null;
        // With no icon, both the drawable and the local URI stay null, and a NativeAdImage is
        // still set.
        Drawable drawable = imageData != null ? imageData.getImage() : null;
        ImageData imageData2 = nativeData.getIcon();
        if (imageData2 != null) {
            uri = imageData2.getLocalUri();
        }
        NativeAdImage nativeAdImage = new NativeAdImage(drawable, uri);
        setIcon(nativeAdImage);
        setStarRating((double) nativeData.getRating());
        // The media view is kept in a field because trackViews passes this same instance back to
        // the ad.
        io.bidmachine.nativead.view.g mediaView = new io.bidmachine.nativead.view.g(this.context);
        this.mediaView = mediaView;
        setMediaView(mediaView);

        // onSuccess is called last, so the mapper is fully filled in when the mediation layer
        // receives it; its return value is cast to the native callback type.
        this.callback = (MediationNativeAdCallback) mediationAdLoadCallback.onSuccess(this);
    }

    @Override
    public final void onAdShowFailed(IAd iAd, io.bidmachine.utils.a errorInfo) {
        ((io.bidmachine.nativead.c) iAd).getClass();
        // Show failures are only null-checked; nothing is forwarded to either callback.
        errorInfo.getClass();
    }

    @Override
    public final void onRequestExpired(AdRequest adRequest) {
        ((io.bidmachine.nativead.q) adRequest).getClass();

        // Expiry of a completed request fails the load with code 104 and destroys the request.
        AdError adError = new AdError(104, "Loaded BidMachine ad request has expired.", "com.google.ads.mediation.bidmachine");
        this.loadCallback.onFailure(adError);
        ((io.bidmachine.nativead.q) adRequest).destroy();
    }

    @Override
    public final void onRequestFailed(AdRequest adRequest, io.bidmachine.utils.a errorInfo) {
        ((io.bidmachine.nativead.q) adRequest).getClass();
        errorInfo.getClass();

        AdError adError = new AdError(errorInfo.a, errorInfo.b, "io.bidmachine");
        this.loadCallback.onFailure(adError);
        ((io.bidmachine.nativead.q) adRequest).destroy();
    }

    @Override
    public final void onRequestSuccess(AdRequest adRequest, io.bidmachine.models.c result) {
        ((io.bidmachine.nativead.q) adRequest).getClass();
        result.getClass();

        // A request that has already expired takes the same code 104 path as onRequestExpired
        // instead of being loaded.
        if (((io.bidmachine.nativead.q) adRequest).isExpired()) {
            AdError adError = new AdError(104, "Loaded BidMachine ad request has expired.", "com.google.ads.mediation.bidmachine");
            this.loadCallback.onFailure(adError);
            ((io.bidmachine.nativead.q) adRequest).destroy();
            return;
        }
        BidMachineAd bidMachineAd = this.bidMachineNativeAd;
        if (bidMachineAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bidMachineNativeAd");
            throw null;
        }
        // The watermark is passed under the google_watermark key before load, so the load runs
        // with this renderer configuration in place.
        bidMachineAd.setRendererConfiguration(new RendererConfiguration(Objects.requireNonNull(Collections.singletonMap("google_watermark", this.watermark))));
        BidMachineAd bidMachineAd2 = this.bidMachineNativeAd;
        if (bidMachineAd2 != null) {
            bidMachineAd2.load((io.bidmachine.nativead.q) adRequest);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bidMachineNativeAd");
            throw null;
        }
    }

    @Override
    public final void trackViews(View view, Map map, Map map2) {
        view.getClass();
        map.getClass();
        map2.getClass();
        io.bidmachine.nativead.c nativeAd = this.bidMachineNativeAd;
        if (nativeAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bidMachineNativeAd");
            throw null;
        }
        // The view must be a ViewGroup or the cast throws ClassCastException. The views passed on
        // are the values of the first map, run through fs1.X0, while the second map is only
        // null-checked.
        nativeAd.h((ViewGroup) view, getAdChoicesContent(), this.mediaView, fs1.X0(map.values()));
    }
}
