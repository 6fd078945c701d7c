/*
 * Builds a data source for an ad response, choosing one of three constructions by kind. Each
 * branch passes the ad unit string and some fields of the response's settings object g. The
 * response itself goes in as listener only when includeResponse is set; otherwise null is passed.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcie;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzhr;
import com.google.android.gms.internal.ads.zzhs;
import com.google.android.gms.internal.ads.zzhz;

import java.lang.ref.WeakReference;

public final class AdResponseFactory2 implements zzhr {
    public final byte kind;
    public final zzcku adResponse;
    public final String adUnit;
    public final boolean includeResponse;

    public AdResponseFactory2(zzcku adResponse, String adUnit, boolean includeResponse, byte kind) {
        this.kind = kind;
        this.adResponse = adResponse;
        this.adUnit = adUnit;
        this.includeResponse = includeResponse;
    }

    /**
     * Kind 0 and the default branch construct their sources directly. Kind 1 fills fields of a new
     * zzhz and returns what its zza() produces.
     */
    @Override
    public final zzhs zza() {
        zzcku response = this.adResponse;
        boolean include = this.includeResponse;
        switch(this.kind) {
            case 0: {
                zzcku listener = include ? response : null;
                zzcie settings = response.g;
                Object shared = StreamDataSource.sharedState;
                return new StreamDataSource(this.adUnit, listener, settings.d, settings.e, settings.m, settings.n);
            }
            case 1: {
                zzhz factory = new zzhz();
                factory.d = this.adUnit;
                factory.c = (include ? response : null);
                zzcie settings = response.g;
                factory.e = settings.d;
                factory.f = settings.e;
                factory.g = true;
                return factory.zza();
            }
            default: {
                zzcku listener = include ? response : null;
                zzcie settings = response.g;
                Object shared = TrackedDataSource.sharedState;
                TrackedDataSource source = new TrackedDataSource(this.adUnit, listener, settings.d, settings.e, settings.h);
                // Only this branch registers the new source on the response's w collection. It is
                // held through a WeakReference, so that registration alone does not keep the
                // source reachable.
                response.w.add(new WeakReference(source));
                return source;
            }
        }
    }
}
