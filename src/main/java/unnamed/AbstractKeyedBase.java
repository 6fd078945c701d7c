/*
 * Looks up the network entry whose normalized name equals this object's key among the Google Ad
 * Manager entries of an ads config. It takes that entry's pre-bid or post-bid spec, depending on
 * the callback kind, and turns the spec into a bid configuration. buildRequest is the entry point.
 * It asks getSortedParams for the spec's banner ad units, copies them into a TreeMap, runs matches
 * on them, resolves an auction config and packs all of it together with the key. key and config
 * are fixed at construction and used by every call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

public abstract class AbstractKeyedBase extends NonEmptyMapFilter {

    public final AdContext2 config;
    public final String key;

    public AbstractKeyedBase(AdContext2 config, String key) {
        super();
        // Throws NullPointerException for a null key, so getKey and the name comparison never see
        // null.
        key.getClass();
        this.config = config;
        this.key = key;
    }

    @Override
    public final String getKey() {
        return key;
    }

    /**
     * Chooses by ordinal: 0 takes the pre-bid spec and 1 the post-bid spec. Any other value calls
     * io.bidmachine.g.a() and returns null. A null config or no matching entry also gives null.
     */
    public final GoogleAdManagerConfigDto.PostBidConfigDto findMatchingSpec(AdsConfigDto config, AdCallbacks type) {
        ConfigEntry entry;
        int i = type.ordinal();

        if (i != 0) {
            if (i != 1) {
                io.bidmachine.g.a();
                return null;
            }

            List l = config != null ? config.getNetworks() : null;

            ArrayList<GoogleAdManagerConfigDto> list2 = null;
            // Keeps only GoogleAdManagerConfigDto entries; other network types in the list are
            // skipped, so they can never match.
            if (l != null) {
                list2 = new ArrayList<>();
                for (Object o : l) {
                    if (o instanceof GoogleAdManagerConfigDto) {
                        list2.add((GoogleAdManagerConfigDto) o);
                    }
                }
            }

            // Falls back to the shared default list when no networks are configured
            Iterable g = list2 != null ? list2 : (Iterable) k83.b;
            Iterator iterator3 = g.iterator();

            while (true) {
                if (iterator3.hasNext()) {
                    Object object5 = iterator3.next();
                    ConfigEntry e = (ConfigEntry)object5;

                    String normalized = LogUtils.normalize(e);
                    Locale root = Locale.ROOT;

                    // Entries are compared after LogUtils.normalize with Locale.ROOT, so the
                    // result does not depend on the device locale. The first equal entry wins and
                    // later duplicates are ignored.
                    if (LogUtils.equalsInLocale(normalized, root, key)) {
                        entry = (ConfigEntry)object5;
                        break;
                    }

                } else {
                    entry = null;
                    break;
                }
            }

            GoogleAdManagerConfigDto config2 = (GoogleAdManagerConfigDto)entry;
            return config2 != null ? config2.getPostBidConfig() : null;
        }

        List l2 = config != null ? config.getNetworks() : null;

        ArrayList<GoogleAdManagerConfigDto> list = null;
        if (l2 != null) {
            list = new ArrayList<>();
            for (Object o : l2) {
                if (o instanceof GoogleAdManagerConfigDto) {
                    list.add((GoogleAdManagerConfigDto) o);
                }
            }
        }

        Iterable f = list != null ? list : (Iterable) k83.b;
        Iterator iterator2 = f.iterator();

        while (true) {
            if (iterator2.hasNext()) {
                Object object2 = iterator2.next();
                ConfigEntry e = (ConfigEntry)object2;

                String normalized2 = LogUtils.normalize(e);
                Locale root2 = Locale.ROOT;

                if (LogUtils.equalsInLocale(normalized2, root2, key)) {
                    entry = (ConfigEntry)object2;
                    break;
                }

            } else {
                entry = null;
                break;
            }
        }

        GoogleAdManagerConfigDto config3 = (GoogleAdManagerConfigDto)entry;
        return config3 != null ? config3.getPreBidConfig() : null;
    }

    @Override
    public final AdContext2 getConfig() {
        return this.config;
    }

    /**
     * Returns the banner ad units of the spec picked for this callback kind, or null when the
     * config is null or no spec is found.
     */
    public SortedMap getSortedParams(AdsConfigDto adsConfigDto, AdCallbacks adCallbacks) {
        GoogleAdManagerConfigDto.PostBidConfigDto p;
        if (adsConfigDto != null && (p = this.findMatchingSpec(adsConfigDto, adCallbacks)) != null) {
            return p.getBannerAdUnits();
        }

        return null;
    }

    public final GoogleAdManagerBidConfigImpl buildRequest(AdsConfigDto adsConfigDto, Enablable enablable, AdCallbacks adCallbacks)  {
        enablable.getClass();

        SortedMap s1 = this.getSortedParams(adsConfigDto, adCallbacks);
        // The map from copyToTreeMap is the one passed to matches and stored in the result, so
        // both see the same instance.
        TreeMap t = MapUtils.copyToTreeMap(s1);

        boolean v = this.matches(adCallbacks, adsConfigDto, enablable, t);
        // The spec is looked up again with the same rules as in getSortedParams, then handed to
        // TextHolder.resolveConfig together with the shared config and the callback kind.
        GoogleAdManagerConfigDto.PostBidConfigDto c = adsConfigDto != null ? this.findMatchingSpec(adsConfigDto, adCallbacks) : null;

        AdNetworkAuctionConfig conf = TextHolder.resolveConfig(adsConfigDto, c, this.config, adCallbacks);
        return new GoogleAdManagerBidConfigImpl(conf, this.key, t, v);
    }
}
