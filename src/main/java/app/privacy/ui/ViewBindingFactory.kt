/*
 * Binds an already inflated view to the privacy settings fragment binding, and the fragment passes
 * it as its binding factory.
 */
package app.privacy.ui

import android.view.View

import com.lorrafen.consent2.databinding.EbConsentPrivacySettingsFragmentBinding

internal object ViewBindingFactory : (View) -> EbConsentPrivacySettingsFragmentBinding {

    override fun invoke(view: View): EbConsentPrivacySettingsFragmentBinding {
        return EbConsentPrivacySettingsFragmentBinding.bind(view)
    }
}
