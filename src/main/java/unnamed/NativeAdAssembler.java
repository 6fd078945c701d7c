/*
 * Callable that assembles one native ad after its parts have loaded. It blocks on each future in
 * turn and writes each result into the zzdqr object from the first future, taking that object's
 * lock for every write. Mute reasons and a default reason come from the template JSON. Video and
 * secondary views are stored only when their futures return non-null. The template future is
 * either stored unresolved or awaited, depending on a flag and the template id. The assets list is
 * applied last, and the same zzdqr object is returned.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbmg;
import com.google.android.gms.internal.ads.zzbmo;
import com.google.android.gms.internal.ads.zzbmv;
import com.google.android.gms.internal.ads.zzcgo;
import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzcms;
import com.google.android.gms.internal.ads.zzdqr;
import com.google.android.gms.internal.ads.zzdtl;
import com.google.android.gms.internal.ads.zzdua;
import com.google.android.gms.internal.ads.zzduc;
import com.google.android.gms.internal.ads.zzgxm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NativeAdAssembler implements Callable {
    public NativeAdAssembler(zzdtl adConfig, PendingFuture nativeAdFuture, PendingFuture mutesFuture, PendingFuture imageFuture, PendingFuture videoFuture, PendingFuture adChoicesFuture, JSONObject templateJson, PendingFuture videoControllerFuture, PendingFuture extrasFuture, PendingFuture secondaryFuture, PendingFuture templateFuture, PendingFuture assetsFuture) {
        this.adConfig = adConfig;
        this.nativeAdFuture = nativeAdFuture;
        this.mutesFuture = mutesFuture;
        this.imageFuture = imageFuture;
        this.videoFuture = videoFuture;
        this.adChoicesFuture = adChoicesFuture;
        this.templateJson = templateJson;
        this.videoControllerFuture = videoControllerFuture;
        this.extrasFuture = extrasFuture;
        this.secondaryFuture = secondaryFuture;
        this.templateFuture = templateFuture;
        this.assetsFuture = assetsFuture;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        zzdtl config = this.adConfig;
        PendingFuture nativeAdTask = this.nativeAdFuture;
        PendingFuture mutesTask = this.mutesFuture;
        PendingFuture imageTask = this.imageFuture;
        PendingFuture videoTask = this.videoFuture;
        PendingFuture adChoicesTask = this.adChoicesFuture;
        JSONObject template = this.templateJson;
        PendingFuture videoControllerTask = this.videoControllerFuture;
        PendingFuture extrasTask = this.extrasFuture;
        PendingFuture secondaryTask = this.secondaryFuture;
        PendingFuture templateTask = this.templateFuture;
        PendingFuture assetsTask = this.assetsFuture;
        FlagKey loadingFlag = zzbjg.U2;
        // The loading-end event is logged only when the flag read through zzba.zzc() is true.
        if ((Boolean) zzba.zzc().a(loadingFlag)) {
            GrowthPolicy.logEvent("rendering-native-assets-loading-end", config.d);
        }

        zzdqr nativeAd = (zzdqr) nativeAdTask.get();
        // The futures are read in this fixed order, and each get blocks until that part is ready.
        List mutes = (List) mutesTask.get();
        synchronized(nativeAd) {
            nativeAd.e = mutes;
        }

        zzbmv image = (zzbmv) imageTask.get();
        synchronized(nativeAd) {
            nativeAd.s = image;
        }

        zzbmv video = (zzbmv) videoTask.get();
        synchronized(nativeAd) {
            nativeAd.t = video;
        }

        zzbmo adChoices = (zzbmo) adChoicesTask.get();
        synchronized(nativeAd) {
            nativeAd.c = adChoices;
        }

        JSONObject mute = template.optJSONObject("mute");
        zzgxm reasons;
        // A missing mute object, or a missing or empty reasons array, gives the shared value s.f.
        // Otherwise each element is converted with zzdua.f and null results are dropped, so three
        // elements with one null conversion give a list of two.
        if (mute == null) {
            ListSentinel sentinel = zzgxm.c;
            reasons = com.google.android.gms.internal.ads.s.f;
        } else {
            JSONArray reasonArray = mute.optJSONArray("reasons");
            if (reasonArray != null && reasonArray.length() > 0) {
                ArrayList reasonList = new ArrayList();
                int index = 0;

                while(true) {
                    if (index >= reasonArray.length()) {
                        reasons = zzgxm.E(reasonList);
                        break;
                    }

                    zzew reason = zzdua.f(
                        reasonArray.optJSONObject(index)
                    );
                    if (reason != null) {
                        reasonList.add(reason);
                    }

                    ++index;
                }
            } else {
                ListSentinel sentinel = zzgxm.c;
                reasons = com.google.android.gms.internal.ads.s.f;
            }
        }

        synchronized(nativeAd) {
            nativeAd.f = reasons;
        }

        // The mute object is read again for the default reason; if either it or default_reason is
        // missing, null is stored.
        mute = template.optJSONObject("mute");
        zzew defaultReason = null;
        if (mute != null) {
            JSONObject defaultJson = mute.optJSONObject("default_reason");
            if (defaultJson != null) {
                defaultReason = zzdua.f(defaultJson);
            }
        }

        synchronized(nativeAd) {
            nativeAd.g = defaultReason;
        }

        zzclm videoController = (zzclm) videoControllerTask.get();
        // A null video controller leaves the three related fields unset; otherwise its zzE view
        // and its zzh result are stored as well.
        if (videoController != null) {
            synchronized(nativeAd) {
                nativeAd.i = videoController;
            }

            View videoView = videoController.zzE();
            synchronized(nativeAd) {
                nativeAd.o = videoView;
            }

            zzcms controller = videoController.zzh();
            synchronized(nativeAd) {
                nativeAd.b = controller;
            }
        }

        // Extras are merged into the existing bundle returned by d() instead of replacing it.
        nativeAd.d().putAll((Bundle) extrasTask.get());
        zzclm webView = (zzclm) secondaryTask.get();
        if (webView != null) {
            synchronized(nativeAd) {
                nativeAd.j = webView;
            }

            View secondaryView = webView.zzE();
            synchronized(nativeAd) {
                nativeAd.p = secondaryView;
            }
        }

        FlagKey templateFlag = zzbjg.x6;
        // When the x6 flag is on and template_id is anything other than 3, the template future is
        // stored without waiting and a new zzcgo is stored next to it. With template_id 3, or with
        // the flag off, the future is awaited and only a non-null result is stored.
        if ((Boolean) zzba.zzc().a(templateFlag) && template.optInt("template_id") != 3) {
            synchronized(nativeAd) {
                nativeAd.m = templateTask;
            }

            zzcgo pending = new zzcgo();
            synchronized(nativeAd) {
                nativeAd.n = pending;
            }
        } else {
            webView = (zzclm) templateTask.get();
            if (webView != null) {
                synchronized(nativeAd) {
                    nativeAd.k = webView;
                }
            }
        }

        for (zzduc asset : (List<zzduc>) assetsTask.get()) {
            // Assets whose a is not 1 update the asset map: a null image removes key b, and a
            // non-null one is put under it. Assets with a equal to 1 go to nativeAd.o with b and c
            // instead, outside any synchronized block here.
            if (asset.a != 1) {
                zzbmg assetImage = asset.d;
                synchronized(nativeAd) {
                    AssetMap assets = nativeAd.v;
                    if (assetImage == null) {
                        assets.remove(asset.b);
                    } else {
                        assets.put(asset.b, assetImage);
                    }
                }
            } else {
                nativeAd.o(asset.b, asset.c);
            }
        }

        return nativeAd;
    }

    public final zzdtl adConfig;

    public final PendingFuture adChoicesFuture;
    public final PendingFuture assetsFuture;
    public final PendingFuture extrasFuture;
    public final PendingFuture imageFuture;
    public final PendingFuture mutesFuture;
    public final PendingFuture nativeAdFuture;
    public final JSONObject templateJson;
    public final PendingFuture secondaryFuture;
    public final PendingFuture templateFuture;
    public final PendingFuture videoControllerFuture;
    public final PendingFuture videoFuture;
}
