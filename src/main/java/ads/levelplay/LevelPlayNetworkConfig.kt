/*
 * Supplies the LevelPlay banner placement from the adapter settings and passes the network name to
 * PlacementProvider.
 */
package ads.levelplay

import bidding.PlacementAdapter
import bidding.placement.Placement
import bidding.provider.PlacementProvider

class LevelPlayNetworkConfig(
    placementAdapter: PlacementAdapter,
    network: String
) : PlacementProvider(placementAdapter, network) {
    override fun placement(): Placement = placementAdapter.settings().levelPlayBanner()
}
