/*
 * Finds, among the IronSource entries of an ads config, the one whose network name matches this
 * resolver's name, and returns its pre-bid or post-bid config depending on the callback ordinal.
 * findMap narrows that config to its banner instance-id map. buildResult combines the map, the
 * subclass's matches verdict and an auction config into a NetworkSelector. The source and name are
 * fixed at construction and are read by every lookup.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableMap;
import java.util.TreeMap;

public abstract class AbstractAdResolver extends NonEmptyMapFilter {
    public final AdContext2 source;
    public final String name;

    public AbstractAdResolver(AdContext2 adContext2, String str) {
        this.source = adContext2;
        this.name = str;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Ordinal 0 returns the matched entry's pre-bid config and ordinal 1 its post-bid config, and
     * both branches run the same search. A null config or a null network list leaves the empty
     * list to iterate, so the result is null.
     */
    public final IronSourceConfigDto.BidConfigDto resolveAdData(AdsConfigDto adsConfigDto, AdCallbacks adCallbacks) {
        int ordinal = adCallbacks.ordinal();
        Object obj = null;
        String str = this.name;
        Object obj2 = EmptyList.INSTANCE;
        if (ordinal == 0) {
            List networks = adsConfigDto != null ? adsConfigDto.getNetworks() : null;
            // Starting from the empty list means a missing network list iterates nothing instead
            // of failing.
            Iterable iterable = (Iterable) obj2;
            if (networks != null) {
                ArrayList filtered = new ArrayList();
                for (Object next : networks) {
                    // Only IronSourceConfigDto entries are kept, so the casts after the loop
                    // cannot fail.
                    if (next instanceof IronSourceConfigDto) {
                        filtered.add(next);
                    }
                }
                iterable = filtered;
            }
            Iterator it = iterable.iterator();
            while (true) {
                if (it.hasNext()) {
                    AdNetworkDto next2 = (AdNetworkDto) it.next();
                    // The first entry whose name matches under Locale.ROOT wins, and any later
                    // entry with the same name is ignored.
                    if (LogUtils.equalsInLocale(LogUtils.getNetworkName(next2), Locale.ROOT, str)) {
                        obj = next2;
                        break;
                    }
                } else {
                    break;
                }
            }
            IronSourceConfigDto ironSourceConfigDto = (IronSourceConfigDto) obj;
            if (ironSourceConfigDto != null) {
                return ironSourceConfigDto.getPreBidConfig();
            }
            return null;
        } else if (ordinal != 1) {
            io.bidmachine.g.a();
            return null;
        } else {
            List networks2 = adsConfigDto != null ? adsConfigDto.getNetworks() : null;
            Iterable iterable2 = (Iterable) obj2;
            if (networks2 != null) {
                ArrayList filtered2 = new ArrayList();
                for (Object next3 : networks2) {
                    if (next3 instanceof IronSourceConfigDto) {
                        filtered2.add(next3);
                    }
                }
                iterable2 = filtered2;
            }
            Iterator it2 = iterable2.iterator();
            while (true) {
                if (it2.hasNext()) {
                    AdNetworkDto next4 = (AdNetworkDto) it2.next();
                    if (LogUtils.equalsInLocale(LogUtils.getNetworkName(next4), Locale.ROOT, str)) {
                        obj = next4;
                        break;
                    }
                } else {
                    break;
                }
            }
            IronSourceConfigDto ironSourceConfigDto2 = (IronSourceConfigDto) obj;
            if (ironSourceConfigDto2 != null) {
                return ironSourceConfigDto2.getPostBidConfig();
            }
            return null;
        }
    }

    public final AdContext2 getSource() {
        return this.source;
    }

    /**
     * Returns null when the config is null, when no entry matches, or when the ordinal is
     * unsupported.
     */
    public NavigableMap findMap(AdsConfigDto adsConfig, AdCallbacks adCallbacks) {
        if (adsConfig != null) {
            IronSourceConfigDto.BidConfigDto bidConfig = resolveAdData(adsConfig, adCallbacks);
            if (bidConfig != null) {
                return bidConfig.getBannerInstanceIds();
            }
        }
        return null;
    }

    public final NetworkSelector buildResult(AdsConfigDto adsConfig, Enablable adType, AdCallbacks adCallbacks) {
        // The getClass call is a null check that throws NullPointerException before any lookup
        // runs.
        adType.getClass();
        TreeMap nextAdTypeEntity = MapUtils.toTreeMap(findMap(adsConfig, adCallbacks));
        boolean matches = matches(adCallbacks, adsConfig, adType, nextAdTypeEntity);
        // resolveAdData runs a second time here. A null config passes null bid data to the factory
        // rather than being searched.
        AdNetworkAuctionConfig networkName = AuctionConfigFactory.create(adsConfig, adsConfig != null ? resolveAdData(adsConfig, adCallbacks) : null, this.source, adCallbacks);
        String networkId = this.name;
        return new NetworkSelector(networkName, (String) networkId, nextAdTypeEntity, matches);
    }
}
