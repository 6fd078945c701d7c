/*
 * Turns a fragment's root View into its generated binding by delegating invoke to the binding's
 * bind function.
 */
package browser

import android.view.View

import com.lorrafen.consent2.databinding.EbConsentBrowserFragmentBinding

internal class BrowserBindingFactory :
    Function1<View, EbConsentBrowserFragmentBinding> by EbConsentBrowserFragmentBinding::bind
