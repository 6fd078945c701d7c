/*
 * Declares one shared ad format instance. It is built once in the static block from its name
 * string, a network from AdNetworks and a one-entry string set.
 */
package unnamed;

import java.util.Set;

public final class DtExchangePrebid extends AdFormatBase {

    public static final DtExchangePrebid dtExchangePrebid;

    static {
        Set set = ContextUtils2.setOf("inneractive_prebid");
        dtExchangePrebid = new DtExchangePrebid("dt_exchange_prebid", AdNetworks.dtExchange, set);
    }

    public DtExchangePrebid(String s, AdNetwork network, Set set) {
        super(s, network, set);
    }
}
