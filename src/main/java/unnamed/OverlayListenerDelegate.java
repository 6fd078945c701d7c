/*
 * Wraps another listener of the same interface and forwards three of its callbacks to that
 * listener when one was given. Two of them then also call w() or x() on the held overlay host,
 * after the listener has run. The remaining callbacks are empty here and reach neither object.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzr;
import com.google.android.gms.internal.ads.zzclm;

public final class OverlayListenerDelegate implements zzr {
    /**
     * Must be non-null: zzdW and zzh call it even when no delegate exists.
     */
    public final zzclm overlayHost;
    /**
     * May be null; each forwarding callback checks it first.
     */
    public final zzr delegate;

    public OverlayListenerDelegate(zzclm overlayHost, zzr delegate) {
        this.overlayHost = overlayHost;
        this.delegate = delegate;
    }

    @Override // com.google.android.gms.ads.internal.overlay.zzr
    public final void zzdV() {
        zzr listener = this.delegate;
        if (listener != null) {
            listener.zzdV();
        }
    }

    /**
     * The delegate sees the int argument before the host's w() is called.
     */
    @Override // com.google.android.gms.ads.internal.overlay.zzr
    public final void zzdW(int i) {
        zzr listener = this.delegate;
        if (listener != null) {
            listener.zzdW(i);
        }
        this.overlayHost.w();
    }

    @Override // com.google.android.gms.ads.internal.overlay.zzr
    public final void zzdo() {
    }

    @Override // com.google.android.gms.ads.internal.overlay.zzr
    public final void zzdp() {
    }

    @Override // com.google.android.gms.ads.internal.overlay.zzr
    public final void zzdq() {
    }

    @Override // com.google.android.gms.ads.internal.overlay.zzr
    public final void zzdv() {
        zzr listener = this.delegate;
        if (listener != null) {
            listener.zzdv();
        }
    }

    @Override // com.google.android.gms.ads.internal.overlay.zzr
    public final void zzdw() {
    }

    @Override // com.google.android.gms.ads.internal.overlay.zzr
    public final void zzdx() {
    }

    @Override // com.google.android.gms.ads.internal.overlay.zzr
    public final void zzdy() {
    }

    @Override // com.google.android.gms.ads.internal.overlay.zzr
    public final void zzdz() {
    }

    /**
     * The delegate runs first, then the host's x() is called.
     */
    @Override // com.google.android.gms.ads.internal.overlay.zzr
    public final void zzh() {
        zzr listener = this.delegate;
        if (listener != null) {
            listener.zzh();
        }
        this.overlayHost.x();
    }
}
