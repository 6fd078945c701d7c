/*
 * Turns fragment class names into fragment instances, giving each consent screen a view model
 * factory built from the shared Consent object and the ConsentSettings. FragmentManager calls
 * instantiate with a class name both when a fragment is first added and when it rebuilds one after
 * a recreation, so every screen gets its dependencies on both paths. Any name not matched here
 * falls to the default FragmentFactory.
 */
package unnamed

import adpreferences.purposes.AdPrefsFragment
import app.consent.block.BlockAppFragment
import app.consent.block.BlockAppViewModelFactory
import app.consent.block.BlockType
import blockstate.BlockAppState
import bk.PurposesViewModelFactory
import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import browser.BrowserFragment
import browserconfig.BrowserConfig
import com.lorrafen.block.puzzle.games.R
import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment
import com.lorrafen.consent2.ui.adpreferences.partners.PartnersViewModelFactory
import com.lorrafen.consent2.ui.privacysettings.PrivacySettingsFragment
import com.lorrafen.consent2.ui.privacysettings.PrivacySettingsViewModelFactory
import com.lorrafen.wrappers.ZendeskUtils
import i9.ResourceProvider
import navigation.Router
import androidx.fragment.app.FragmentFactory
import b8.Consent
import b8.ConsentSettings
import com.lorrafen.consent2.ui.consentrequest.ads.ConsentAdsFragment
import com.lorrafen.consent2.ui.consentrequest.ads.ConsentAdsViewModelFactory
import com.lorrafen.consent2.ui.consentrequest.easy.ConsentEasyFragment
import com.lorrafen.consent2.ui.consentrequest.easy.ConsentEasyViewModelFactory
import com.lorrafen.consent2.ui.consentrequest.options.ConsentEasyOptionsFragment
import com.lorrafen.consent2.ui.consentrequest.options.ConsentEasyOptionsViewModelFactory
import com.lorrafen.consent2.ui.consentrequest.optin.ConsentOptInFragment
import com.lorrafen.consent2.ui.consentrequest.optin.ConsentOptInViewModelFactory

/**
 * Builds the consent screens with what they need, also when FragmentManager recreates them.
 */
class ConsentFragmentFactory(
    private val context: Context,
    private val activityManager: ActivityManager,
    private val consent: Consent,
    private val mediationManager: MediationManager,
    private val fullscreenManager: FullscreenManager,
    private val settings: ConsentSettings,
) : FragmentFactory() {

    /**
     * Matching is by exact class name, so a subclass of any listed fragment goes to the default
     * branch.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
        // The lambda defers building the view model factory until the fragment invokes it, and it
        // forwards the fragment's argument as the first parameter; navigator, consentManager,
        // eventLogger and config are read from consent at that moment.
        ConsentEasyFragment::class.java.name -> ConsentEasyFragment {
            ConsentEasyViewModelFactory(it, consent.navigator, consent.consentManager, consent.eventLogger, consent.config)
        }
        ConsentAdsFragment::class.java.name -> ConsentAdsFragment {
            ConsentAdsViewModelFactory(it, consent.navigator, consent.consentManager, consent.eventLogger, consent.config)
        }
        ConsentEasyOptionsFragment::class.java.name -> ConsentEasyOptionsFragment {
            ConsentEasyOptionsViewModelFactory(it, consent.navigator, consent.consentManager, consent.eventLogger, consent.config)
        }
        ConsentOptInFragment::class.java.name -> ConsentOptInFragment {
            ConsentOptInViewModelFactory(it, consent.navigator, consent.consentManager, consent.eventLogger, consent.config)
        }
        // Unlike the consent request screens, this factory is built right away and is handed the
        // whole Consent object.
        AdPrefsFragment::class.java.name -> AdPrefsFragment(PurposesViewModelFactory(consent))
        // The block type is always AGATE here, and the state takes settings.region as read when
        // the fragment is instantiated, so a rebuilt fragment sees the current region.
        BlockAppFragment::class.java.name -> BlockAppFragment(
            BlockAppViewModelFactory(settings, consent.launcher, consent.config, BlockType.AGATE, BlockAppState(settings.region))
        )
        PartnersFragment::class.java.name -> PartnersFragment(PartnersViewModelFactory(consent))
        // Rebuilt after a recreation: the page and address stay in the retained view model.
        BrowserFragment::class.java.name -> BrowserFragment(BrowserConfig("", ""), ResourceProvider(context), Router(context as FragmentActivity))
        // The context must be a FragmentActivity or the cast throws ClassCastException; the help
        // center lambda runs only when the screen invokes it.
        PrivacySettingsFragment::class.java.name -> PrivacySettingsViewModelFactory.fragment(context as FragmentActivity, R.id.fragmentContainer) { ZendeskUtils.ShowHelpCenter("{}") }
        else -> super.instantiate(classLoader, className)
    }
}
