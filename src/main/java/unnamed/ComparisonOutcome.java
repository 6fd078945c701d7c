/*
 * Converts comparison results into the three zzgwz constants: each method reduces its inputs to a
 * sign, and fromSign maps negative to b, positive to c and zero to a.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgwz;

import java.util.Comparator;

public final class ComparisonOutcome extends zzgwz {
    public static final zzgwz fromSign(int sign) {
        return sign < 0 ? zzgwz.b : sign > 0 ? zzgwz.c : zzgwz.a;
    }

    @Override // com.google.android.gms.internal.ads.zzgwz
    public final zzgwz a(Object left, Object right, Comparator comparator) {
        return fromSign(comparator.compare(left, right));
    }

    @Override // com.google.android.gms.internal.ads.zzgwz
    public final zzgwz b(int left, int right) {
        return fromSign(Integer.compare(left, right));
    }

    /**
     * The arguments are swapped, so c(true, false) computes Boolean.compare(false, true) = -1 and
     * gives b, while d(true, false) gives c.
     */
    @Override // com.google.android.gms.internal.ads.zzgwz
    public final zzgwz c(boolean left, boolean right) {
        return fromSign(Boolean.compare(right, left));
    }

    @Override // com.google.android.gms.internal.ads.zzgwz
    public final zzgwz d(boolean left, boolean right) {
        return fromSign(Boolean.compare(left, right));
    }

    @Override // com.google.android.gms.internal.ads.zzgwz
    public final int e() {
        return 0;
    }
}
