package consent.partners

import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment

/**
 * Returns [fragment]; used as the owner producer of the view model delegate.
 */
internal class FragmentProvider(
    private val fragment: PartnersFragment
) : () -> PartnersFragment {

    /**
     * Returns the same fragment instance on every call.
     */
    override fun invoke(): PartnersFragment = fragment
}
