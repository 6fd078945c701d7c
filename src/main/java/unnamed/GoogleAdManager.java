/*
 * Defines one shared consent vendor, GOOGLE_AD_MANAGER, built once in the static initializer. It
 * has the "google_admanager" key, no mediation set and no icon, plus a version string, a privacy
 * policy address and string resources for its consent title and description.
 */
package unnamed;

import com.lorrafen.block.puzzle.games.R;

import java.util.Set;

public final class GoogleAdManager extends ConsentVendor {
   public static final GoogleAdManager GOOGLE_AD_MANAGER;

   public GoogleAdManager(String vendor, Set mediation, String impression, String description, Integer icon, Integer subHeaderStringResourceId, Integer bodyStringResourceId, Integer chipStringResourceId, int sdkVersion) {
      super(vendor, mediation, impression, description, icon, subHeaderStringResourceId, bodyStringResourceId, chipStringResourceId, sdkVersion);
   }

   static {
      // Arguments are positional: the two R.string values fill the sub-header and body slots, and
      // the last two integers go into the chip resource id and sdkVersion parameters.
      GoogleAdManager manager = new GoogleAdManager("google_admanager", (Set)null, "25.4.0", "https://policies.google.com/privacy", (Integer)null, R.string.google_ad_manager_consent_title, R.string.google_ad_manager_consent_description, 755, 274);
      GOOGLE_AD_MANAGER = manager;
   }
}
