/*
 * Holds one shared constant, ADMOB_PREBID, made by passing its name string, a consent vendor and
 * ModuleResult.DEFAULT to the AdFormatBase constructor.
 */
package unnamed;

import java.util.Set;

public final class AdmobPrebidAdFormat extends AdFormatBase {
    public static final AdmobPrebidAdFormat ADMOB_PREBID;

    static {
        ADMOB_PREBID = new AdmobPrebidAdFormat("admob_prebid", AdmobConsentVendor.ADMOB, ModuleResult.DEFAULT);
    }

    public AdmobPrebidAdFormat(String s, ConsentVendor vendor, Set set) {
        super(s, vendor, set);
    }
}
