/*
 * Holds one predefined consent vendor entry in the static META constant; the constructor passes
 * every field to ConsentVendor unchanged.
 */
package unnamed;

import com.lorrafen.block.puzzle.games.R;

import java.util.Set;

public final class MetaConsentVendor extends ConsentVendor {
   /**
    * Built with no aliases and no extra id, together with an id, a version string, a policy
    * address, a vendor number, title and description strings and a mask, all interpreted by
    * ConsentVendor.
    */
   public static final MetaConsentVendor META = new MetaConsentVendor("meta", (Set)null, "6.22.0", "https://www.facebook.com/about/privacy/", 89, R.string.facebook_consent_title, R.string.facebook_consent_description, (Integer)null, 386);

   public MetaConsentVendor(final String id, final Set aliases, final String version, final String privacyPolicyUrl, final Integer vendorId, final Integer titleRes, final Integer descriptionRes, final Integer extraId, final int mask) {
      super(id, aliases, version, privacyPolicyUrl, vendorId, titleRes, descriptionRes, extraId, mask);
   }
}
