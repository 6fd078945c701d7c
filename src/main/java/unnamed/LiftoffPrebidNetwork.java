package unnamed;

import java.util.Set;

/**
 * Declares one shared network descriptor that pairs a string key with an existing consent vendor
 * and the format set from ModuleResult.FORMATS.
 */
public final class LiftoffPrebidNetwork extends AdFormatBase {
    public static final LiftoffPrebidNetwork LIFTOFF_PREBID = new LiftoffPrebidNetwork("liftoff_prebid", LiftoffPrivacyNetwork.LIFTOFF, ModuleResult.FORMATS);

    public LiftoffPrebidNetwork(String key, ConsentVendor analog, Set adFormat) {
        super(key, analog, adFormat);
    }
}
