/*
 * Binds the toolbar, web view and progress bar under a LinearLayout root, looking each up by id
 * when bind runs. A different root type fails the cast and a missing view throws from
 * requireViewById, so every binding holds all three views.
 */
package com.lorrafen.consent2.databinding

import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.lorrafen.consent2.R

/**
 * The views of layout eb_consent_privacy_settings_fragment.
 */
class EbConsentPrivacySettingsFragmentBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val webview: WebView,
    @JvmField val progressBar: ProgressBar,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): EbConsentPrivacySettingsFragmentBinding = EbConsentPrivacySettingsFragmentBinding(
            view as LinearLayout,
            view.requireViewById(R.id.toolbar),
            view.requireViewById(R.id.webview),
            view.requireViewById(R.id.progressBar),
        )
    }
}
