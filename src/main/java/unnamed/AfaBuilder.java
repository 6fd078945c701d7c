/*
 * Collects the signals input and request info for one request, then assembles a RequestComponent
 * from them together with the owner, the config provider and the ad config. The setter pairs a/c
 * and b/d write the same fields and return this, so calls can be chained in any order. zzh should
 * come last, because it reads every field at the moment it runs.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcvq;
import com.google.android.gms.internal.ads.zzczr;
import com.google.android.gms.internal.ads.zzdbu;
import com.google.android.gms.internal.ads.zzdcw;
import com.google.android.gms.internal.ads.zzdcz;
import com.google.android.gms.internal.ads.zzdjp;
import com.google.android.gms.internal.ads.zzeay;
import com.google.android.gms.internal.ads.zzeqk;
import com.google.android.gms.internal.ads.zzfic;
import com.google.android.gms.internal.ads.zzfiy;
import com.google.android.gms.internal.ads.zzfnc;
import com.google.android.gms.internal.ads.zzioe;

public final class AfaBuilder implements zzcvq {
    public zzfic requestInfo;
    public final ParentComponent owner;
    public zzfiy signalsInput;
    public zzdcz adConfig;
    public zzdjp configProvider;

    /**
     * Same effect as c; only the declared return type differs, and b mirrors d the same way.
     */
    @Override
    public final zzdcw a(zzfiy signalsInput) {
        this.signalsInput = signalsInput;
        return this;
    }

    @Override
    public final zzdcw b(zzfic requestInfo) {
        this.requestInfo = requestInfo;
        return this;
    }

    @Override
    public final AfaBuilder c(zzfiy signalsInput) {
        this.signalsInput = signalsInput;
        return this;
    }

    @Override
    public final AfaBuilder d(zzfic requestInfo) {
        this.requestInfo = requestInfo;
        return this;
    }

    @Override
    public final RequestComponent zzh() {
        // configProvider and adConfig are passed to zzioe.b with their classes before anything is
        // built. Neither is assigned anywhere in this class, so they hold whatever a caller stored
        // in the public fields.
        zzioe.b(zzdjp.class, this.configProvider);
        zzioe.b(zzdcz.class, this.adConfig);
        new zzczr();
        new zzfnc();
        new zzdbu();
        zzeay eventTracker = new zzeay();
        return new RequestComponent(this.owner, eventTracker, this.configProvider, this.adConfig, new zzeqk(), this.signalsInput, this.requestInfo);
    }

    public AfaBuilder(ParentComponent owner) {
        this.owner = owner;
    }
}
