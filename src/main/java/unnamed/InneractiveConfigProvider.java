/*
 * Builds an InneractiveConfig for one ad type and placement from an AdsConfigDto.
 * findPostBidConfig picks the network entry whose name matches the placement id and returns its
 * pre-bid or post-bid block depending on the callbacks ordinal; getPlacementIds takes banner spots
 * from that block, and mapConfig combines those spots, a dynamic spot id and several enablement
 * checks into the final config and logs it. Callback ordinals other than 0 and 1, or ad type
 * ordinals other than 0 to 2, end in a helper call and a null result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Level;

public abstract class InneractiveConfigProvider extends NonEmptyMapFilter {
    public final AdType adType;
    public final String placementId;

    public InneractiveConfigProvider(AdType adType, String placementId) {
        super();
        this.adType = adType;
        this.placementId = placementId;
    }

    @Override
    public final String getPlacementId() {
        return placementId;
    }

    /**
     * Ordinal 0 reads the pre-bid block and ordinal 1 the post-bid block, both typed as
     * PostBidConfigDto; any other ordinal calls the helper and returns null.
     */
    public final InneractiveConfigDto.PostBidConfigDto findPostBidConfig(AdsConfigDto adsConfigDto, AdCallbacks callbacks) {
        int ordinal = callbacks.ordinal();
        String str = this.placementId;

        if (ordinal != 0) {
            if (ordinal != 1) {
                io.bidmachine.g.a();
                return null;
            }

            List networks;
            List items;

            // Only InneractiveConfigDto entries are kept; a null config or network list becomes an
            // empty iterable, so the search finds nothing and null is returned.
            if (adsConfigDto != null && (networks = adsConfigDto.getNetworks()) != null) {
                items = new ArrayList();
                for (Object network : networks) {
                    if (network instanceof InneractiveConfigDto) {
                        items.add(network);
                    }
                }
            } else {
                items = null;
            }

            Iterable candidates = items != null ? items : (Iterable) EmptyItems.INSTANCE;

            InneractiveConfigDto config = null;
            // The first entry whose name matches the placement id under Locale.ROOT wins and later
            // matches are ignored.
            for (Object item : candidates) {
                if (LogUtils.namesMatch(LogUtils.nameOf((NetworkConfigDto) item), Locale.ROOT, str)) {
                    config = (InneractiveConfigDto) item;
                    break;
                }
            }
            if (config != null) {
                return config.getPostBid();
            }

        } else {
            // Same filtering and first-match search as the ordinal 1 branch, but returning the
            // pre-bid block.
            List networks;
            List items;
            if (adsConfigDto != null && (networks = adsConfigDto.getNetworks()) != null) {
                items = new ArrayList();
                for (Object network : networks) {
                    if (network instanceof InneractiveConfigDto) {
                        items.add(network);
                    }
                }
            } else {
                items = null;
            }
            Iterable candidates = items != null ? items : (Iterable) EmptyItems.INSTANCE;
            InneractiveConfigDto config = null;

            for (Object item : candidates) {
                if (LogUtils.namesMatch(LogUtils.nameOf((NetworkConfigDto) item), Locale.ROOT, str)) {
                    config = (InneractiveConfigDto) item;
                    break;
                }
            }

            if (config != null) {
                return config.getPreBid();
            }
        }
        return null;
    }

    @Override
    public final AdType getAdType() {
        return adType;
    }

    /**
     * Subclasses may override this; the default returns the matched block's banner spots, or null
     * when there is no config or no matching entry.
     */
    public SortedMap getPlacementIds(AdsConfigDto adsConfigDto, AdCallbacks adCallbacks) {
        InneractiveConfigDto.PostBidConfigDto postBidConfig;
        SortedMap bannerSpots = null;
        if (adsConfigDto != null && (postBidConfig = findPostBidConfig(adsConfigDto, adCallbacks)) != null) {
            bannerSpots = postBidConfig.getBannerSpots();
        }
        return bannerSpots;
    }

    public final InneractiveConfig mapConfig(AdsConfigDto adsConfigDto, Enablable enablable, AdCallbacks callbacks) {
        InneractiveConfigDto.PostBidConfigDto postBidConfig;
        // A null spot map from getPlacementIds is still passed through ConfigUtils.toTreeMap
        // before use.
        TreeMap placementIds = ConfigUtils.toTreeMap(getPlacementIds(adsConfigDto, callbacks));
        AdType adType = this.adType;
        // The spot id starts empty and stays empty unless a matching block has dynamic mode set
        // and supplies an id for this ad type.
        String string = "";
        if (adsConfigDto != null && (postBidConfig = findPostBidConfig(adsConfigDto, callbacks)) != null) {
            // FlagUtils.isSet receives false as its first argument together with the block's
            // dynamic value.
            boolean dynamic = FlagUtils.isSet(false, postBidConfig.getDynamic());
            String dynamicSpotId = null;
            if (dynamic) {
                int ordinal = adType.ordinal();
                if (ordinal == 0) {
                    dynamicSpotId = postBidConfig.getBannerDynamic();
                } else if (ordinal == 1) {
                    dynamicSpotId = postBidConfig.getInterDynamic();
                } else {
                    if (ordinal != 2) {
                        io.bidmachine.g.a();
                        return null;
                    }
                    dynamicSpotId = postBidConfig.getRewardedDynamic();
                }
            }
            // The chosen id is trimmed, and a null id is turned back into "", so later steps
            // always see a non-null string.
            string = dynamicSpotId != null ? StringUtils.trim(dynamicSpotId).toString() : null;
            if (string == null) {
                string = "";
            }
        }
        // findPostBidConfig is called again here and again for the auction config, each call
        // repeating the network search.
        Integer dynamicFlag = adsConfigDto != null && (postBidConfig = findPostBidConfig(adsConfigDto, callbacks)) != null
                ? postBidConfig.getDynamic()
                : null;
        // Dynamic mode counts as enabled only when the flag is set and the trimmed id is
        // non-empty: a set flag with id "  " gives "" and false.
        boolean isDynamicEnabled = FlagUtils.isSet(false, dynamicFlag) && string.length() > 0;

        boolean isEnabledConfig;
        // matches from NonEmptyMapFilter can enable the config on its own; otherwise the pre-bid
        // or post-bid enabled check for this placement must pass and dynamic mode must be on.
        if (matches(callbacks, adsConfigDto, enablable, placementIds)) {
            isEnabledConfig = true;
        } else {
            int ordinal2 = callbacks.ordinal();
            String str = this.placementId;
            boolean configEnabled;
            if (ordinal2 == 0) {
                configEnabled = ConfigUtils.isPreBidEnabled(adsConfigDto, adType, str);
            } else if (ordinal2 == 1) {
                configEnabled = ConfigUtils.isPostBidEnabled(adsConfigDto, adType, str);
            } else {
                io.bidmachine.g.a();
                return null;
            }
            isEnabledConfig = configEnabled && isDynamicEnabled && string.length() > 0;
        }

        // The auction config receives the matched block, or null when no ads config is present.
        AdNetworkAuctionConfig adNetworkAuctionConfig = AuctionConfigFactory.create(adsConfigDto, adsConfigDto != null ? findPostBidConfig(adsConfigDto, callbacks) : null, this.adType, callbacks);
        InneractiveConfig inneractiveConfig = new InneractiveConfig(this.placementId, isEnabledConfig, placementIds, adNetworkAuctionConfig, string, isDynamicEnabled);
        Logger2 logWrapper = Loggers.of(callbacks);
        Level level = Level.CONFIG;
        // The mapped values are logged at CONFIG level only when the logger for these callbacks is
        // enabled.
        if (logWrapper.enabled) {
            logWrapper.logger.log(level, "[InneractiveConfig][" + adType + "][" + callbacks + "] mapped config: isEnabled=" + isEnabledConfig + ", isDynamicEnabled=" + isDynamicEnabled + ", dynamicSpotId='" + string + "', placementIds=" + placementIds);
        }
        return inneractiveConfig;
    }
}
