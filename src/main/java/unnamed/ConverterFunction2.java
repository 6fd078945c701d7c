/*
 * Runs one of two request paths chosen by caseId: 0 uses a zzefj target and E3, and any other
 * value uses a zzegd target and H3. Both paths set the "ls" flag in the request's bundle when one
 * exists. Each then passes the call result, a ResponseMapper tagged 0 or 1 by branch, and the
 * target's b field to zzhcy.h.
 */
package unnamed;

import android.os.BaseBundle;

import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzefj;
import com.google.android.gms.internal.ads.zzegd;
import com.google.android.gms.internal.ads.zzejg;
import com.google.android.gms.internal.ads.zzhcg;
import com.google.android.gms.internal.ads.zzhcy;

public final class ConverterFunction2 implements zzhcg {
    public final byte caseId;
    public final Object target;
    public final zzcbv request;
    public final int requestCode;

    public ConverterFunction2(Object target, zzcbv request, int requestCode, byte caseId) {
        this.caseId = caseId;
        this.target = target;
        this.request = request;
        this.requestCode = requestCode;
    }

    @Override
    public final ResultFuture zza(Object obj) {
        byte caseId = this.caseId;
        int i = this.requestCode;
        zzcbv request = this.request;
        Object target = this.target;
        switch (caseId) {
            case 0: {
                zzefj primaryTarget = (zzefj) target;
                // Only this branch tolerates a null request, and it also skips the flag when the
                // bundle is absent.
                if (request != null) {
                    BaseBundle bundle = request.n;
                    if (bundle != null) {
                        bundle.putBoolean("ls", true);
                    }
                }
                return zzhcy.h(((zzejg) primaryTarget.d.zzb()).E3(request, i), new ResponseMapper(request, (byte) 0), primaryTarget.b);
            }
            default: {
                zzegd fallbackTarget = (zzegd) target;
                fallbackTarget.getClass();
                // Here request is dereferenced without a check, so it must be non-null for every
                // caseId other than 0.
                BaseBundle bundle = request.n;
                if (bundle != null) {
                    bundle.putBoolean("ls", true);
                }
                return zzhcy.h(((zzejg) fallbackTarget.e.zzb()).H3(request, i), new ResponseMapper(request, (byte) 1), fallbackTarget.b);
            }
        }
    }
}
