/*
 * Holds an ad unit id, ad format and ad source id copied from a zzful instance. Equality and
 * hashing use only the unit id and format, so two identifiers that differ only by source id are
 * equal and hash alike.
 */
package unnamed;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.internal.ads.zzful;

import java.util.Locale;
import java.util.Objects;

public final class AdIdentifier {
    public final String adUnitId;
    public final AdFormat format;
    public final String adSourceId;

    public AdIdentifier(zzful source) {
        this.adUnitId = source.a;
        this.format = source.b;
        this.adSourceId = source.c;
    }

    /**
     * Lower-cases the format's enum name with Locale.ENGLISH so the result does not change with
     * the device locale; a null format gives "unknown".
     */
    public final String getFormatName() {
        AdFormat adFormat = this.format;
        if (adFormat != null) {
            return adFormat.name().toLowerCase(Locale.ENGLISH);
        }
        return "unknown";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AdIdentifier) {
            AdIdentifier adIdentifier = (AdIdentifier) obj;
            if (this.adUnitId.equals(adIdentifier.adUnitId)) {
                AdFormat adFormat = this.format;
                AdFormat otherFormat = adIdentifier.format;
                // Two null formats are equal; a null format on only one side is not.
                return Objects.equals(adFormat, otherFormat);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.adUnitId, this.format});
    }
}
