/*
 * A map filter that keeps the parent's match rule and also requires the droppedBids map to hold at
 * least one entry.
 */
package unnamed;

import java.util.TreeMap;

public abstract class NonEmptyMapFilter extends MapFilterBase {
    @Override
    public final boolean matches(AdCallbacks bidRequestSettings, AdsConfigDto configResponseDto, Enablable adUnit, TreeMap droppedBids) {
        if (super.matches(bidRequestSettings, configResponseDto, adUnit, droppedBids) && !droppedBids.isEmpty()) {
            return true;
        }
        return false;
    }
}
