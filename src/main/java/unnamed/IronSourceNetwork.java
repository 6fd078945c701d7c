/*
 * Declares ironSource as one shared ConsentVendor constant, passing its key, SDK version, privacy
 * policy URL, numeric arguments and consent title and description string resources.
 */
package unnamed;

import com.lorrafen.block.puzzle.games.R;

import java.util.Set;

public final class IronSourceNetwork extends ConsentVendor {
    public static final IronSourceNetwork IRONSOURCE =
            new IronSourceNetwork(
                    "ironsource",
                    null,
                    "9.6.0",
                    "https://developers.ironsrc.com/ironsource-mobile/air/ironsource-mobile-privacy-policy/",
                    2878,
                    R.string.ironsource_consent_title,
                    R.string.ironsource_consent_description,
                    null,
                    386);

    /**
     * Only forwards its arguments to ConsentVendor; the constant shows that parents and infoUrlRes
     * may be null.
     */
    public IronSourceNetwork(String key, Set parents, String version, String url, Integer gppId, Integer titleRes, Integer descriptionRes, Integer infoUrlRes, int flags) {
        super(key, parents, version, url, gppId, titleRes, descriptionRes, infoUrlRes, flags);
    }
}
