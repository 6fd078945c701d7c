/*
 * Immutable value carrying an Activity, an overlay object, a query id string and a URI, exposed
 * through the four accessors a() to d() that the base type declares. Equality accepts any instance
 * of that base type and compares through those accessors, so it does not depend on the concrete
 * class. The activity must be non-null, since equals, hashCode and toString all dereference it,
 * while the other three fields may be null.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.internal.ads.zzelr;

public final class OfflineUtilsParams extends zzelr {

    public final String uri;
    public final Activity activity;
    public final zzm adOverlay;
    public final String gwsQueryId;

    public OfflineUtilsParams(Activity activity, zzm adOverlay, String gwsQueryId, String uri) {
        this.activity = activity;
        this.adOverlay = adOverlay;
        this.gwsQueryId = gwsQueryId;
        this.uri = uri;
    }

    @Override
    public final Activity a() {
        return this.activity;
    }

    @Override
    public final zzm b() {
        return this.adOverlay;
    }

    @Override
    public final String c() {
        return this.gwsQueryId;
    }

    @Override
    public final String d() {
        return this.uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof zzelr) {
            zzelr other = (zzelr) obj;

            if (this.activity.equals(other.a())) {
                zzm overlay = this.adOverlay;
                // Null-tolerant comparison: a null field matches only a null accessor result, and
                // the same pattern repeats for the query id and the URI.
                if (overlay == null ? other.b() != null : !overlay.equals(other.b())) {
                    return false;
                }

                String queryId = this.gwsQueryId;
                if (queryId == null ? other.c() != null : !queryId.equals(other.c())) {
                    return false;
                }

                String uriValue = this.uri;
                if (uriValue == null ? other.d() != null : !uriValue.equals(other.d())) {
                    return false;
                }

                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field's hash, with null fields
        // contributing 0.
        int hash_one = this.activity.hashCode() ^ 1000003;
        int hash = this.adOverlay == null ? 0 : this.adOverlay.hashCode();
        int hash_three = (hash_one * 1000003 ^ hash) * 1000003;

        int c = this.gwsQueryId == null ? 0 : this.gwsQueryId.hashCode();
        int d = (hash_three ^ c) * 1000003;

        String res_three = this.uri;
        return d ^ (res_three != null ? res_three.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String a = this.activity.toString();
        int len_a = a.length();
        String b = String.valueOf(this.adOverlay);
        int len_b = b.length();
        String c = this.gwsQueryId;
        int len_c = String.valueOf(c).length();
        String d = this.uri;
        int len_d = String.valueOf(d).length();
        // The capacity is exact: 40 is the length of "OfflineUtilsParams{activity=" (28) plus ",
        // adOverlay=" (12), 13 is ", gwsQueryId=", 6 is ", uri=", and the final +1 covers the
        // closing brace.
        int res_a = len_a + 40;
        int res_b = res_a + len_b;
        res_b += 13;
        int res_c = res_b + len_c;
        res_c += 6;
        int res_d = res_c + len_d;

        StringBuilder builder = new StringBuilder((res_d + 1));
        MathUtil.append(builder, "OfflineUtilsParams{activity=", a, ", adOverlay=", b);
        MathUtil.append(builder, ", gwsQueryId=", c, ", uri=", d);
        builder.append("}");

        return builder.toString();
    }
}
