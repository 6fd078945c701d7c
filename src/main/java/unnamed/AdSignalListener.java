/*
 * Takes a string from nested fields of an ad response and, when it is non-empty, passes it to the
 * analytics client under the event name "_aq" together with the stored context. The other callback
 * does nothing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzcer;
import com.google.android.gms.internal.ads.zzdgv;
import com.google.android.gms.internal.ads.zzflo;

public final class AdSignalListener implements zzdgv {
    public final Context context;
    public final zzcer analyticsClient;

    public AdSignalListener(Context context, zzcer analyticsClient) {
        this.context = context;
        this.analyticsClient = analyticsClient;
    }

    @Override
    public final void t(zzflo adResponse) {
        // The value is read through three nested fields; TextUtils.isEmpty treats null and ""
        // alike, so either one means nothing is reported.
        String eventValue = adResponse.b.b.e;
        if (!TextUtils.isEmpty(eventValue)) {
            zzcer client = this.analyticsClient;
            Context context = this.context;
            FlagValue flagValue = zzbjg.h1;
            if (((Boolean) zzba.zzc().a(flagValue)).booleanValue()) {
                if (client.a(context) && zzcer.g(context)) {
                    synchronized (client.j) {
                    }
                }
            }
            // This runs for every non-empty value, whatever the flag and client checks above
            // decided.
            client.h(context, "_aq", eventValue, null);
        }
    }

    @Override
    public final void z(zzcbv zzcbv) {
    }
}
