/*
 * Forwards each overridden call, with its arguments and return value unchanged, to the single zzlk
 * instance supplied at construction, so this class adds no behaviour of its own beyond adapting
 * that service to MeasurementListenerAdapter.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzlk;

import java.util.List;
import java.util.Map;

public final class AnalyticsDelegate extends MeasurementListenerAdapter {

    /**
     * Delegate for every override below; fixed at construction and never reassigned.
     */
    public final zzlk service;

    /**
     * Rejects a null service up front via Preconditions.checkNotNull, so later forwarding calls
     * cannot hit a null delegate.
     */
    public AnalyticsDelegate(zzlk service) {
        Preconditions.checkNotNull(service);
        this.service = service;
    }

    @Override
    public final void c(String str, Bundle bundle, String str2) {
        service.c(str, bundle, str2);
    }

    @Override
    public final void d(String str) {
        service.d(str);
    }

    @Override
    public final int e(String str) {
        return service.e(str);
    }

    @Override
    public final void f(String str, Bundle bundle, String str2) {
        service.f(str, bundle, str2);
    }

    @Override
    public final void g(Bundle bundle) {
        service.g(bundle);
    }

    @Override
    public final Map h(String str, String str2, boolean z) {
        return service.h(str, str2, z);
    }

    @Override
    public final List i(String str, String str2) {
        return service.i(str, str2);
    }

    @Override
    public final String zzh() {
        return service.zzh();
    }

    @Override
    public final String zzi() {
        return service.zzi();
    }

    @Override
    public final String zzj() {
        return service.zzj();
    }

    @Override
    public final String zzk() {
        return service.zzk();
    }

    @Override
    public final long zzl() {
        return service.zzl();
    }

    @Override
    public final void zzn(String str) {
        service.zzn(str);
    }
}
