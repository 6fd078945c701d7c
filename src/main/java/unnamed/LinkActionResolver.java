package unnamed;

import com.lorrafen.consent2.ui.base.navigation.LinkAction$ScreenAction$open_leg_int;
import com.lorrafen.consent2.ui.base.navigation.LinkAction$ScreenAction$open_option_screen;
import com.lorrafen.consent2.ui.base.navigation.LinkAction$UrlAction$open_ads_privacy_url;
import com.lorrafen.consent2.ui.base.navigation.LinkAction$UrlAction$open_agap_policy;
import com.lorrafen.consent2.ui.base.navigation.LinkAction$UrlAction$open_privacy_url;
import com.lorrafen.consent2.ui.base.navigation.LinkAction$UrlAction$open_tcf_url;
import com.lorrafen.consent2.ui.base.navigation.LinkAction$UrlAction$open_terms_url;
import com.lorrafen.consent2.ui.base.navigation.NavigationAction;

import java.util.logging.Level;
import kotlin.jvm.internal.Intrinsics;

public final class LinkActionResolver {
    public static NavigationAction resolve(String link) {
        // replace removes every occurrence of the scheme, not only a leading one. A null link
        // stays null and goes into the comparisons unchanged.
        String normalizedLink = link != null ? link.replace("action://", "") : null;
        NavigationAction action;
        // Intrinsics.areEqual is an equals that accepts null, so a null normalized link does not
        // throw here.
        if (Intrinsics.areEqual(normalizedLink, (action = LinkAction$UrlAction$open_terms_url.INSTANCE).getAction())) {
            return action;
        }
        if (Intrinsics.areEqual(normalizedLink, (action = LinkAction$UrlAction$open_privacy_url.INSTANCE).getAction())) {
            return action;
        }
        if (Intrinsics.areEqual(normalizedLink, (action = LinkAction$UrlAction$open_ads_privacy_url.INSTANCE).getAction())) {
            return action;
        }
        if (Intrinsics.areEqual(normalizedLink, (action = LinkAction$UrlAction$open_tcf_url.INSTANCE).getAction())) {
            return action;
        }
        if (Intrinsics.areEqual(normalizedLink, (action = LinkAction$UrlAction$open_agap_policy.INSTANCE).getAction())) {
            return action;
        }
        if (Intrinsics.areEqual(normalizedLink, (action = LinkAction$ScreenAction$open_leg_int.INSTANCE).getAction())) {
            return action;
        }
        if (Intrinsics.areEqual(normalizedLink, (action = LinkAction$ScreenAction$open_option_screen.INSTANCE).getAction())) {
            return action;
        }
        Logger2 logger = CcpaLogs.logger;
        Level level = Level.CONFIG;
        // getClass works as a null check on the shared logger and throws if the logger is null.
        logger.getClass();
        if (logger.enabled) {
            logger.log(level, "[LinkAction] action=" + link + " should be implemented");
        }
        // A null result means the link was not handled.
        return null;
    }
}
