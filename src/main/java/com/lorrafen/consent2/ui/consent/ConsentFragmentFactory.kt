/*
 * Builds each consent-screen fragment by hand so it can receive its dependencies through
 * constructor arguments instead of a no-arg constructor. The fragment manager passes a class name
 * to instantiate, which matches it against the known fragments and wires each one to pieces of the
 * shared Consent object plus the injected context, ActivityManager, Analytics and Identification.
 * Most screens get a lambda that builds their ViewModel factory later, when the fragment calls it
 * with its own argument. Any other class name goes to the default FragmentFactory behaviour.
 */
package com.lorrafen.consent2.ui.consent

import android.app.ActivityManager
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider

import a9.BrowserSettings

import b8.Consent

import c9.ConsentEventLogger

import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment
import com.lorrafen.consent2.ui.adpreferences.partners.PartnersViewModelFactory
import com.lorrafen.consent2.ui.adpreferences.purposelearnmore.PurposeLearnMoreFragment
import com.lorrafen.consent2.ui.adpreferences.purposelearnmore.PurposeLearnMoreViewModelFactory
import com.lorrafen.consent2.ui.adpreferences.purposes.PurposesFragment
import com.lorrafen.consent2.ui.adpreferences.purposes.PurposesViewModelFactory
import com.lorrafen.consent2.ui.adpreferences.purposes.PurposeDefaultsProvider
import com.lorrafen.consent2.ui.browser.BrowserFragment
import com.lorrafen.consent2.ui.consentrequest.ads.ConsentAdsFragment
import com.lorrafen.consent2.ui.consentrequest.ads.ConsentAdsViewModelFactory
import com.lorrafen.consent2.ui.consentrequest.easy.ConsentEasyFragment
import com.lorrafen.consent2.ui.consentrequest.easy.ConsentEasyViewModelFactory
import com.lorrafen.consent2.ui.consentrequest.options.ConsentEasyOptionsFragment
import com.lorrafen.consent2.ui.consentrequest.options.ConsentEasyOptionsViewModelFactory
import com.lorrafen.consent2.ui.privacysettings.PrivacySettingsFragment
import com.lorrafen.consent2.ui.privacysettings.PrivacySettingsViewModelFactory

import d9.ConsentDataSource

import e9.PrivacyEventLogger

import f9.ActivityMemoryProvider

import g9.PrivacyDataSource

import h9.BrowserNavigator

import la.Identification

import n5.Analytics

import p6.VendorsProvider

import v8.AdPrefsLogger
import v8.AdPrefsLoggerImpl

import w8.PurposeDataSource

/**
 * All dependencies are held for the life of the factory, so every fragment it creates, including
 * ones recreated after a configuration change, draws on the same Consent instance.
 */
internal class ConsentFragmentFactory(
    private val context: Context,
    private val activityManager: ActivityManager,
    private val consent: Consent,
    private val analytics: Analytics,
    private val identification: Identification
) : FragmentFactory() {

    /**
     * Built once per factory, so the purposes and partners screens log through the same
     * AdPrefsLogger instance; the other screens build fresh loggers per fragment.
     */
    private val adPrefsLogger: AdPrefsLogger = AdPrefsLoggerImpl(consent.eventLogger, analytics)

    /**
     * Matches on the exact fully qualified class name, so a subclass or renamed fragment falls
     * through to the default branch; each call builds new data sources and loggers rather than
     * reusing earlier ones.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            ConsentAdsFragment::class.java.name -> {
                // The lambda defers building the ViewModel factory until the fragment invokes it
                // and supplies the value bound to it; the ads, easy and easy-options screens are
                // wired the same way.
                ConsentAdsFragment {
                    ConsentAdsViewModelFactory(
                        it,
                        ConsentDataSource(consent.resourceProvider),
                        consent.consentManager,
                        ConsentEventLogger(consent.eventLogger, analytics),
                        consent.config
                    )
                }
            }
            ConsentEasyFragment::class.java.name -> {
                ConsentEasyFragment {
                    ConsentEasyViewModelFactory(
                        it,
                        ConsentDataSource(consent.resourceProvider),
                        consent.consentManager,
                        ConsentEventLogger(consent.eventLogger, analytics),
                        consent.config
                    )
                }
            }
            ConsentEasyOptionsFragment::class.java.name -> {
                ConsentEasyOptionsFragment {
                    ConsentEasyOptionsViewModelFactory(
                        it,
                        ConsentDataSource(consent.resourceProvider),
                        consent.consentManager,
                        ConsentEventLogger(consent.eventLogger, analytics),
                        consent.config
                    )
                }
            }
            // Built directly with its settings, config and navigator rather than through a
            // ViewModel factory lambda.
            BrowserFragment::class.java.name -> {
                BrowserFragment(
                    settings = BrowserSettings(consent.resourceProvider),
                    config = consent.config,
                    navigator = BrowserNavigator(context)
                )
            }
            PrivacySettingsFragment::class.java.name -> {
                // The lambda ignores its argument; the reload callback emits Unit on
                // consent.reloadSubject so listeners of that subject can react when privacy
                // settings change.
                PrivacySettingsFragment(
                    viewModelFactoryProvider = { _ ->
                        PrivacySettingsViewModelFactory(
                            context,
                            identification,
                            consent.consentManager,
                            { consent.reloadSubject.onNext(Unit) },
                            PrivacyDataSource(consent.resourceProvider),
                            PrivacyEventLogger(
                                analytics, VendorsProvider(
                                    setOf(
                                        consent.adPartners.admob,
                                        consent.adPartners.bidMachine,
                                        consent.adPartners.facebook,
                                        consent.adPartners.unity,
                                    )
                                )
                            ),
                            consent.appInfo,
                            consent.config,
                            ActivityMemoryProvider(activityManager)
                        )
                    },
                    browserNavigator = BrowserNavigator(context)
                )
            }
            PurposesFragment::class.java.name -> {
                PurposesFragment {
                    PurposesViewModelFactory(
                        it,
                        consent.consentManager,
                        PurposeDataSource(consent.resourceProvider),
                        PurposeDefaultsProvider(),
                        adPrefsLogger
                    )
                }
            }
            // Unlike the other adpreferences screens, the ViewModel factory is created eagerly
            // here and handed to the fragment as an object, not a lambda.
            PartnersFragment::class.java.name -> {
                PartnersFragment(
                    PartnersViewModelFactory(
                        PurposeDataSource(consent.resourceProvider),
                        consent.consentManager,
                        consent.config,
                        adPrefsLogger
                    )
                )
            }
            PurposeLearnMoreFragment::class.java.name -> {
                // The ViewModel factory takes the purposeData property of the lambda's argument,
                // so that argument must carry the purpose to describe.
                PurposeLearnMoreFragment {
                    PurposeLearnMoreViewModelFactory(
                        PurposeDataSource(consent.resourceProvider),
                        it.purposeData
                    )
                }
            }
            else -> {
                // Unknown names use FragmentFactory's reflective path, which needs a public no-arg
                // constructor on the class.
                super.instantiate(classLoader, className)
            }
        }
    }
}
