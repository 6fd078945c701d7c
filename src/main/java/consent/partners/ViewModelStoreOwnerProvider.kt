package consent.partners

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the fragment from [fragmentProvider] as a [ViewModelStoreOwner].
 */
internal class ViewModelStoreOwnerProvider(
    private val fragmentProvider: FragmentProvider
) : () -> ViewModelStoreOwner {

    /**
     * Store scope is the fragment itself, taken from the provider.
     */
    override fun invoke(): ViewModelStoreOwner = fragmentProvider()
}
