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

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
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
        AdPrefsFragment::class.java.name -> AdPrefsFragment(PurposesViewModelFactory(consent))
        BlockAppFragment::class.java.name -> BlockAppFragment(
            BlockAppViewModelFactory(settings, consent.launcher, consent.config, BlockType.AGATE, BlockAppState(settings.region))
        )
        else -> super.instantiate(classLoader, className)
    }
}
