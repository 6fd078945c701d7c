/*
 * Formats an AdInfo into a name by handing it straight to the NameFormatter interface's default
 * formatting routine.
 */
package app.ads.adapter;

import com.adsurge.adn.model.AdInfo;
import com.adsurge.adn.naming.NameFormatter;

public final class AdNameProvider implements NameFormatter {
    @Override
    public final String format(AdInfo adInfo) {
        return NameFormatter.formatDefault(adInfo);
    }
}
