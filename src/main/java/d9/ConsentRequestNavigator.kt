package d9

import com.lorrafen.consent2.ui.consentrequest.ConsentRequestPage
import com.lorrafen.consent2.ui.consentrequest.ads.ConsentAdsFragment
import com.lorrafen.consent2.ui.consentrequest.easy.ConsentEasyFragment
import com.lorrafen.consent2.ui.consentrequest.options.ConsentEasyOptionsFragment
import com.lorrafen.consent2.ui.consentrequest.optin.ConsentOptInFragment
import adpreferences.purposes.AdPrefsFragment
import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment
import com.lorrafen.consent2.ui.adpreferences.purposelearnmore.PurposeLearnMoreFragment
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import app.consent.block.BlockAppFragment
import b8.ConsentState
import java.util.logging.Level
import unnamed.CcpaLogs
import unnamed.NavigationCommand
import unnamed.ProxyBufferedNavigator

/**
 * The navigation the consent request pages use.
 */
class ConsentRequestNavigator(private val proxy: ProxyBufferedNavigator) {

    internal fun navigateTo(page: ConsentRequestPage) {
        proxy.execute(NavigationCommand.Replace(screenOf(page)))
    }

    /** Opens a page above the current one (the options popup). */
    internal fun openPage(page: ConsentRequestPage) {
        proxy.execute(NavigationCommand.Forward(screenOf(page)))
    }

    fun openUrl(title: String, url: String) {
        proxy.execute(NavigationCommand.OpenUrl(title, url))
    }

    /** The ad preferences (purposes) screen, over the current page. */
    fun openAdPreferences() {
        proxy.execute(NavigationCommand.Forward(AdPrefsFragment::class.java))
    }

    /** The ad preferences screen alone (the privacy preferences of the game). */
    fun showAdPreferences() {
        proxy.execute(NavigationCommand.Replace(AdPrefsFragment::class.java))
    }

    /** A purpose's "learn more" page. */
    fun openLearnMore(purpose: PurposeData) {
        proxy.execute(NavigationCommand.Show(PurposeLearnMoreFragment(purpose)))
    }

    /** The partners screen, over the ad preferences. */
    fun openPartners() {
        proxy.execute(NavigationCommand.Forward(PartnersFragment::class.java))
    }

    fun openPrivacySettings() {
        proxy.execute(NavigationCommand.PrivacySettings)
    }

    /** The ads page's message action: the options popup. */
    fun showMessage() {
        openPage(ConsentRequestPage.Popup.DEFAULT)
    }

    fun back() {
        proxy.execute(NavigationCommand.Back)
    }

    fun close() {
        proxy.execute(NavigationCommand.Finish)
    }

    /** The first screen of a flow [step]: a request page, the block-app screen, or FINISH closes. */
    fun showStep(step: ConsentState) = when (step) {
        ConsentState.FINISH -> close()
        ConsentState.BLOCKED_BY_AGATE -> proxy.execute(NavigationCommand.Replace(BlockAppFragment::class.java))
        ConsentState.SHOW_ADS_CONSENT -> navigateTo(ConsentRequestPage.Ads)
        ConsentState.SHOW_OPT_IN_CONSENT -> navigateTo(ConsentRequestPage.OptIn)
        else -> navigateTo(ConsentRequestPage.Easy)
    }

    private fun screenOf(page: ConsentRequestPage) = when (page) {
        ConsentRequestPage.Easy -> ConsentEasyFragment::class.java
        ConsentRequestPage.Ads -> ConsentAdsFragment::class.java
        ConsentRequestPage.OptIn -> ConsentOptInFragment::class.java
        is ConsentRequestPage.Popup -> ConsentEasyOptionsFragment::class.java
    }
}
