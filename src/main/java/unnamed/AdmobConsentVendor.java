/*
 * Defines the AdMob consent vendor as a ready-made ConsentVendor constant. The constructor only
 * forwards its arguments to the superclass.
 */
package unnamed;

import com.lorrafen.block.puzzle.games.R;

import java.util.Set;

public final class AdmobConsentVendor extends ConsentVendor {

    /**
     * Shared instance with no dependencies and no icon, string resources for the consent title and
     * description, 755 as iabVendorId and 274 as options.
     */
    public static final AdmobConsentVendor ADMOB = new AdmobConsentVendor(
            "admob",
            null,
            "25.4.0",
            "https://www.google.com/policies/privacy/",
            null,
            R.string.admob_consent_title,
            R.string.admob_consent_description,
            755,
            274
    );

    public AdmobConsentVendor(String name, Set dependencies, String version, String privacyPolicyUrl,
            Integer iconRes, Integer titleRes, Integer descriptionRes, Integer iabVendorId, int options) {
        super(name, dependencies, version, privacyPolicyUrl, iconRes, titleRes, descriptionRes, iabVendorId, options);
    }
}
