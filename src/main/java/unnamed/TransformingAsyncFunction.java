/*
 * An async transform with two variants, chosen by id, for use in future chains. Variant 0 takes a
 * zzggt message, updates the owner's converter with it and validates it; a valid message chains
 * source.zze() into an OwnerCallback. An invalid message reports 20103 to metrics and throws
 * zzgmg. Any other id treats the input as a Throwable and either chains source.zzf() into a second
 * callback, when fallback is enabled, or returns zzhcy.b of the error.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzggt;
import com.google.android.gms.internal.ads.zzgmg;
import com.google.android.gms.internal.ads.zzhcg;
import com.google.android.gms.internal.ads.zzhcy;
import com.google.android.gms.internal.ads.zzifu;

public final class TransformingAsyncFunction implements zzhcg {
    public final byte id;
    public final AsyncOwner owner;

    public TransformingAsyncFunction(AsyncOwner asyncOwner, byte id) {
        this.id = id;
        this.owner = asyncOwner;
    }

    @Override
    public final AsyncResult zza(Object obj) {
        DirectExecutor executor = DirectExecutor.INSTANCE;
        AsyncOwner asyncOwner = this.owner;
        switch (this.id) {
            case 0:
                zzggt message = (zzggt) obj;
                if (message != null) {
                    asyncOwner.converter.update((zzifu) message.F());
                }
                // The validator runs even when the message is null; only the converter update is
                // skipped.
                if (asyncOwner.validator.isValid(message)) {
                    return zzhcy.i(asyncOwner.source.zze(), new OwnerCallback(asyncOwner, (byte) 0), executor);
                }
                asyncOwner.metrics.report(20103);
                throw new zzgmg(1);
            default:
                Throwable error = (Throwable) obj;
                if (asyncOwner.fallbackEnabled) {
                    return zzhcy.i(asyncOwner.source.zzf(), new OwnerCallback(asyncOwner, (byte) 1), executor);
                }
                return zzhcy.b(error);
        }
    }
}
