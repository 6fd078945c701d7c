package com.lorrafen.consent2.ui.privacysettings

import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import b8.ConsentManager
import e9.Logger
import environment.TestEnvironment
import f9.ApplicationCleanupManager
import g9.PrivacySettingsNavigator
import h9.AnimationsHelper
import i9.ResourceProvider
import la.Identification
import m8.AppliesProvider

/**
 * Builds the privacy settings page's view model: the page address comes from the consent server
 * setting.
 */
internal class PrivacySettingsViewModelFactory(
    private val context: Context,
    private val consentManager: ConsentManager,
    private val openSupportAction: () -> Unit,
    private val navigator: PrivacySettingsNavigator,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PrivacySettingsViewModel(
        TestEnvironment.serverUrl(context, "https://consent.vendor.example") + PAGE_PATH,
        Identification(context),
        consentManager,
        AppliesProvider(consentManager.settings),
        openSupportAction,
        Logger(),
        ResourceProvider(context),
        ApplicationCleanupManager(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager),
        navigator,
    ) as T

    companion object {
        const val PAGE_PATH = "/privacy-settings"

        /**
         * Shows the privacy settings page in [containerId] of [activity] (the consent activity in
         * the PRIVACY_SETTINGS modes); "support" on the page runs [openSupportAction].
         */
        fun openPrivacySettings(activity: FragmentActivity, containerId: Int, openSupportAction: () -> Unit) {
            val fragment = fragment(activity, containerId, openSupportAction)
            activity.supportFragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commit()
        }

        /** The page's fragment in [containerId] of [activity]; also how the activity rebuilds it. */
        fun fragment(activity: FragmentActivity, containerId: Int, openSupportAction: () -> Unit): PrivacySettingsFragment {
            val navigator = PrivacySettingsNavigator(activity, containerId)
            return PrivacySettingsFragment(
                { PrivacySettingsViewModelFactory(activity.applicationContext, ConsentManager.holder.getInstance() as ConsentManager, openSupportAction, navigator) },
                AnimationsHelper()
            )
        }
    }
}
