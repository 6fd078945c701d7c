/*
 * Holds one predefined consent vendor entry as a static constant; the constructor forwards all
 * nine fields to ConsentVendor unchanged.
 */
package unnamed;

import com.lorrafen.block.puzzle.games.R;

import java.util.Set;

public final class MiniclipConsentVendor extends ConsentVendor {
    /**
     * Built with a one-entry alias set, no vendor number and no description string, but with a
     * title string, an extra id and a mask, all interpreted by ConsentVendor.
     */
    public static final MiniclipConsentVendor MINICLIP = new MiniclipConsentVendor("adsurge", ContextUtils2.setOf("miniclip"), "1.9.1", "https://www.privacy-vendor.example/privacy/privacypolicy.html", (Integer)null, R.string.miniclip_consent_title, (Integer)null, 1440, 336);

    public MiniclipConsentVendor(String id, Set aliases, String version, String privacyPolicyUrl, Integer vendorId, Integer titleRes, Integer descriptionRes, Integer extraId, int mask) {
        super(id, aliases, version, privacyPolicyUrl, vendorId, titleRes, descriptionRes, extraId, mask);
    }
}
