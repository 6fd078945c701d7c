/*
 * Gives the default creation extras of the lazily resolved owner when it implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty otherwise.
 */
package adpreferences.purposes

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProvider(
    private val viewModelProvider: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = viewModelProvider.value
        .let { it as? HasDefaultViewModelProviderFactory }
        ?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
