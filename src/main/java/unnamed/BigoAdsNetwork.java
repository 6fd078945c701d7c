/*
 * Declares the custom Bigo Ads network as a shared constant, tied to the Bigo Ads consent vendor
 * and the default module set. The constructor only forwards to AdFormatBase.
 */
package unnamed;

import java.util.Set;

public final class BigoAdsNetwork extends AdFormatBase {

    public static final BigoAdsNetwork CUSTOM_ADS = new BigoAdsNetwork(
            "bigoads_custom",
            BigoAdsConsentVendor.BIGO_ADS,
            ModuleResult.DEFAULT
    );

    public BigoAdsNetwork(
            String name,
            ConsentVendor consentVendor,
            Set modules
    ) {
        super(name, consentVendor, modules);
    }
}
