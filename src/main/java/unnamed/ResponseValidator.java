/*
 * Checks a zzggt response against an expected source and reports a code through the logger for
 * each failed check. a returns true for a null or default response, a source mismatch, or an
 * expiry within expiryToleranceMillis. b returns true only for a non-default response from the
 * expected source.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzggt;
import com.google.android.gms.internal.ads.zzgpx;
import com.google.android.gms.internal.ads.zzgrh;
import com.google.android.gms.internal.ads.zzinq;

public final class ResponseValidator implements zzgpx {

    public final zzinq expectedSource;
    public final zzgrh logger;
    public final long expiryToleranceMillis;

    public ResponseValidator(zzinq expectedSource, zzgrh logger, long expiryToleranceMillis) {
        this.expectedSource = expectedSource;
        this.logger = logger;
        this.expiryToleranceMillis = expiryToleranceMillis;
    }

    @Override
    public final boolean a(zzggt response) {
        zzgrh reporter = this.logger;

        if (response == null || response.equals(zzggt.I())) {
            reporter.b(15104);
            return true;
        }

        if (response.E() != this.expectedSource.zzb()) {
            reporter.b(15105);
            return true;
        }

        // C().E() is scaled by 1000 to milliseconds: an expiry 200 s away with a tolerance of
        // 300000 ms counts as expiring and reports 15106.
        long expiryTimeMillis = response.C().E() * 1000L;
        long currentTimeMillis = System.currentTimeMillis();
        boolean expiringSoon = (expiryTimeMillis - currentTimeMillis) <= this.expiryToleranceMillis;

        if (expiringSoon) {
            reporter.b(15106);
        }
        return expiringSoon;
    }

    @Override
    public final boolean b(zzggt response) {
        zzgrh reporter = this.logger;

        if (response == null || response.equals(zzggt.I())) {
            reporter.b(15102);
            return false;
        }

        if (response.E() != this.expectedSource.zzb()) {
            reporter.b(15103);
            return false;
        }

        return true;
    }
}
