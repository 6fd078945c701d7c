/*
 * Adapts the fragment provider to the ViewModelStoreOwner type.
 */
package app.consent.block

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val ownerProvider: FragmentSelfProvider
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProvider()
}
