/*
 * Base for ad placements bound to an ad type and a placement key, whose settings come as a sorted
 * map of banner ad units. resolveNavigableMap fetches that map from the matching OguryConfigDto
 * bid config. createPlacement copies the map into a TreeMap and asks matches whether the placement
 * applies. It then wraps both with the config from AdPlacementBase.buildConfig. findMatchingBid
 * returns the post-bid config for ordinal 0 and the pre-bid config for ordinal 1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableMap;
import java.util.TreeMap;

public abstract class SortedPlacementBase extends NonEmptyMapFilter {

    public final AdContext2 adType;

    public final String placementKey;

    public SortedPlacementBase(AdContext2 adType, String placementKey) {
        // A null key throws NullPointerException, so later comparisons never see null.
        placementKey.getClass();
        this.adType = adType;
        this.placementKey = placementKey;
    }

    @Override
    public final AdContext2 getAdType() {
        return this.adType;
    }

    @Override
    public final String getPlacementKey() {
        return this.placementKey;
    }

    /**
     * Not final, so subclasses may supply another map. The default returns null when the config is
     * null or no bid config matches.
     */
    public NavigableMap resolveNavigableMap(AdsConfigDto adsConfigDto, AdCallbacks adCallbacks) {
        OguryConfigDto.BidConfigDto bidConfig;
        if (adsConfigDto == null || (bidConfig = findMatchingBid(adsConfigDto, adCallbacks)) == null) {
            return null;
        }
        return bidConfig.getBannerAdUnits();
    }

    public final OguryBidConfigImpl createPlacement(AdsConfigDto config, Enablable configKey, AdCallbacks type) {
        // configKey is only null-checked here before it is passed on to matches.
        configKey.getClass();
        // toMutableSorted receives null when no map was found. Its result is passed to matches and
        // also kept in the returned object.
        TreeMap mutableSorted = PlacementUtils.toMutableSorted(resolveNavigableMap(config, type));
        boolean matched = matches(type, config, configKey, mutableSorted);
        // With a null config no bid lookup is made for buildConfig. Otherwise findMatchingBid runs
        // again, repeating the search that resolveNavigableMap may already have done.
        return new OguryBidConfigImpl(AdPlacementBase.buildConfig(config, config != null ? findMatchingBid(config, type) : null, getAdType(), type), this.placementKey, mutableSorted, matched);
    }

    /**
     * Both branches run the same search; they differ only in whether the match yields its post-bid
     * or its pre-bid config.
     */
    public final OguryConfigDto.BidConfigDto findMatchingBid(AdsConfigDto adsConfigDto, AdCallbacks adCallbacks) {
        int i = adCallbacks.ordinal();
        Object obj = null;
        if (i == 0) {
            // A null config or a null network list is treated as an empty list, so nothing matches
            // and null is returned.
            List networks = adsConfigDto != null ? adsConfigDto.getNetworks() : null;
            ArrayList filtered = null;
            if (networks != null) {
                filtered = new ArrayList();
                for (Object network : networks) {
                    if (network instanceof OguryConfigDto) {
                        filtered.add(network);
                    }
                }
            }
            // The first OguryConfigDto for which LogUtils.equalsNormalized holds against
            // placementKey under Locale.ROOT wins; later duplicates are ignored.
            Iterator it = ((Iterable) (filtered != null ? filtered : EmptyList.INSTANCE)).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (LogUtils.equalsNormalized(LogUtils.normalizeKey((ConfigEntry) next), Locale.ROOT, this.placementKey)) {
                    obj = next;
                    break;
                }
            }
            OguryConfigDto oguryConfigDto = (OguryConfigDto) obj;
            return oguryConfigDto != null ? oguryConfigDto.getPostBidConfig() : null;
        }
        // Any ordinal other than 0 or 1 calls io.bidmachine.g.a() and returns null.
        if (i != 1) {
            io.bidmachine.g.a();
            return null;
        }
        List networks2 = adsConfigDto != null ? adsConfigDto.getNetworks() : null;
        ArrayList filtered2 = null;
        if (networks2 != null) {
            filtered2 = new ArrayList();
            for (Object network : networks2) {
                if (network instanceof OguryConfigDto) {
                    filtered2.add(network);
                }
            }
        }
        Iterator it2 = ((Iterable) (filtered2 != null ? filtered2 : EmptyList.INSTANCE)).iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object next2 = it2.next();
            if (LogUtils.equalsNormalized(LogUtils.normalizeKey((ConfigEntry) next2), Locale.ROOT, this.placementKey)) {
                obj = next2;
                break;
            }
        }
        OguryConfigDto oguryConfigDto2 = (OguryConfigDto) obj;
        return oguryConfigDto2 != null ? oguryConfigDto2.getPreBidConfig() : null;
    }
}
