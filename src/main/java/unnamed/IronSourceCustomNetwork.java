/*
 * Declares one shared ad-network constant named "ironsource_custom", using
 * IronSourceNetwork.IRONSOURCE as its consent vendor and ModuleResult.DEFAULT_SET as its set.
 */
package unnamed;

import java.util.Set;

public final class IronSourceCustomNetwork extends AdNetwork {
    public static final IronSourceCustomNetwork CUSTOM = new IronSourceCustomNetwork("ironsource_custom", IronSourceNetwork.IRONSOURCE, ModuleResult.DEFAULT_SET);

    public IronSourceCustomNetwork(String name, ConsentVendor consentVendor, Set set) {
        super(name, consentVendor, set);
    }
}
