/*
 * Returns the stored ResponseView for an ad response after checking the response, and throws zzeqf
 * with code 1 when the check fails.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzeqf;
import com.google.android.gms.internal.ads.zzhcg;

public final class ResponseViewExtractor implements zzhcg
{
    public final byte type;
    public final ResponseView view;
    
    public ResponseViewExtractor(final ResponseView view, final byte type) {
        this.type = type;
        this.view = view;
    }
    
    @Override
    public final ViewResult zza(final Object o) throws zzeqf {
        switch (this.type) {
            // Type 0 needs only a non-null response. Every other type also needs the response's
            // zzh() to be non-null; for example, type 1 with a null zzh() throws.
            default: {
                if (o == null || ((zzclm)o).zzh() == null) {
                    throw new zzeqf(1, "Retrieve video view in html5 ad response failed.");
                }
                break;
            }
            case 0: {
                if (o == null) {
                    throw new zzeqf(1, "Retrieve Web View from image ad response failed.");
                }
                break;
            }
        }
        return this.view;
    }
}
