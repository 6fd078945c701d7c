/*
 * Holds a block screen's state and decides, for the AGATE block type, whether the consent launcher
 * should start again.
 */
package app.consent.block

import agate.AgateRules
import com.lorrafen.consent2.ui.base.BaseConsentViewModel
import blockstate.BlockAppState
import consentapi.ConsentLauncher
import b8.ConsentSettings
import i9.ResourceProvider

internal class BlockAppViewModel(
    private val settings: ConsentSettings,
    private val launcher: ConsentLauncher,
    resourceProvider: ResourceProvider,
    private val blockType: BlockType,
    private val initialState: BlockAppState
) : BaseConsentViewModel<BlockAppState>(initialState) {

    /**
     * The back press and navigation click handlers in this view model are empty, so neither does
     * anything.
     */
    override fun onBackPressed() {}

    override fun onNavigationClick() {}

    fun runIfNeeded() {
        when (blockType) {
            BlockType.AGATE -> {
                // This reads the current snapshot of the agate settings, not a subscription, so
                // the check reflects the value at stop time.
                val isBlockAllowed = AgateRules.allowsBlock(settings.agateSettings.state.value.blockConsent)
                if (isBlockAllowed) {
                    launcher.launchIfIdle { initialState }
                }
            }
        }
    }
}
