package unnamed;

import com.lorrafen.block.puzzle.games.R;

import java.util.Set;

/**
 * Declares one shared consent vendor entry with its key, privacy link, consent title and
 * description string resources, and two integer values, all passed unchanged to ConsentVendor.
 */
public final class MolocoPrivacyNetwork extends ConsentVendor {
    /**
     * No dependency set and no icon resource are given; both are passed as null.
     */
    public static final MolocoPrivacyNetwork MOLOCO = new MolocoPrivacyNetwork("moloco", null, "4.12.0", "https://www.moloco.com/privacy-policy", null, R.string.moloco_consent_title, R.string.moloco_consent_description, 807, 274);

    public MolocoPrivacyNetwork(String key, Set dependencies, String sdkVersion, String link, Integer iconRes, Integer titleRes, Integer descRes, Integer minSdkVersionAmxm, int adapterVersionName) {
        super(key, dependencies, sdkVersion, link, iconRes, titleRes, descRes, minSdkVersionAmxm, adapterVersionName);
    }
}
