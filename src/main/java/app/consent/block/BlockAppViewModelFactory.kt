/*
 * Creates BlockAppViewModel instances from fixed constructor arguments for ViewModelProvider.
 */
package app.consent.block

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import blockstate.BlockAppState
import consentapi.ConsentLauncher
import b8.ConsentSettings
import i9.ResourceProvider

internal class BlockAppViewModelFactory(
    private val settings: ConsentSettings,
    private val launcher: ConsentLauncher,
    private val resourceProvider: ResourceProvider,
    private val blockType: BlockType,
    private val initialState: BlockAppState
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself gets a
        // BlockAppViewModel. Every call builds a new instance.
        if (modelClass.isAssignableFrom(BlockAppViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BlockAppViewModel(settings, launcher, resourceProvider, blockType, initialState) as T
        }

        // Any unrelated class fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
