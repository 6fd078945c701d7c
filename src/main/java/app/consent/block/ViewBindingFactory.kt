package app.consent.block

import android.view.View
import com.lorrafen.consent2.databinding.EbConsentBlockAppFragmentBinding

internal class ViewBindingFactory : (View) -> EbConsentBlockAppFragmentBinding {

    // Throws a NullPointerException naming the first required child view that is missing.
    override fun invoke(view: View): EbConsentBlockAppFragmentBinding {
        return EbConsentBlockAppFragmentBinding.bind(view)
    }

    companion object {
        /**
         * Keeps no state, so this one instance serves every fragment.
         */
        val BIND = ViewBindingFactory()
    }
}
