/*
 * Builds an InMobiBidConfig for one network instance and ad format from an AdsConfigDto, for
 * bidding or the waterfall depending on the AdCallbacks ordinal (0 or 1). findPlatformConfig
 * locates the instance's network entry and picks its bidding or waterfall section. buildConfig
 * reads placements and a dynamic placement id from it, decides whether the instance is allowed,
 * and logs the result when CONFIG logging is on. Unsupported callback or ad format ordinals call
 * io.bidmachine.g.a() and return null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Level;

public abstract class InMobiConfigMapper extends NonEmptyMapFilter {
    public final AdContext2 adFormat;
    public final String instanceName;

    public InMobiConfigMapper(AdContext2 adFormat, String instanceName) {
        this.instanceName = instanceName;
        this.adFormat = adFormat;
    }

    @Override
    public final String getInstanceName() {
        return this.instanceName;
    }

    /**
     * Only NetworkConfig entries are considered, and a null config or network list matches
     * nothing; the first entry whose name equals instanceName under Locale.ROOT wins, so later
     * duplicates are ignored.
     */
    public final NetworkConfig.PlatformConfig findPlatformConfig(AdsConfigDto cfg, AdCallbacks callback) {
        int ordinal = callback.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            io.bidmachine.g.a();
            return null;
        }
        List<?> networks = cfg != null ? cfg.getNetworks() : null;
        List<NetworkConfig> candidates = null;
        if (networks != null) {
            candidates = new ArrayList<>();
            for (Object entry : networks) {
                if (entry instanceof NetworkConfig) {
                    candidates.add((NetworkConfig) entry);
                }
            }
        }
        Iterable<?> items = candidates != null ? candidates : (Iterable<?>) EmptyCollections.LIST;
        NetworkConfig network = null;
        for (Object item : items) {
            if (LogUtils.equalsInLocale(LogUtils.nameOf((NetworkEntry) item), Locale.ROOT, this.instanceName)) {
                network = (NetworkConfig) item;
                break;
            }
        }
        if (network == null) {
            return null;
        }
        return ordinal == 0 ? network.getBiddingConfig() : network.getWaterfallConfig();
    }

    @Override
    public final AdContext2 getAdFormat() {
        return this.adFormat;
    }

    /**
     * Not final, so subclasses may supply placements another way; by default it yields null when
     * there is no config or no matching section.
     */
    public SortedMap getPlacementMap(AdsConfigDto adsConfigDto, AdCallbacks callback) {
        NetworkConfig.PlatformConfig platformConfig;
        if (adsConfigDto != null && (platformConfig = findPlatformConfig(adsConfigDto, callback)) != null) {
            return platformConfig.getPlacements();
        }
        return null;
    }

    public final InMobiBidConfig buildConfig(AdsConfigDto cfg, Enablable networkConfig, AdCallbacks callback) {
        Map<?, ?> legacyPlacements = getPlacementMap(cfg, callback);
        SortedMap<BidTimeout, Long> placementIds;
        // Values are parsed as longs, and keys, which must be Numbers, become BidTimeout keys in a
        // sorted map; unparsable values are skipped. Example: {1.5 → "123", 2.0 → "abc"} becomes
        // {BidTimeout(1.5) → 123}.
        if (legacyPlacements != null) {
            placementIds = new TreeMap<>();
            Iterator<? extends Map.Entry<?, ?>> iterator = legacyPlacements.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<?, ?> entry = iterator.next();
                String v = (String) entry.getValue();
                Long id = StringUtils2.toLongOrNull(v);
                if (id == null) {
                    continue;
                }
                Number k = (Number) entry.getKey();
                placementIds.put(new BidTimeout(k.doubleValue()), id);
            }
        } else {
            placementIds = new TreeMap<>();
        }
        AdContext2 adFormat = this.adFormat;
        long dynamicPlacementId = 0L;
        if (cfg != null) {
            NetworkConfig.PlatformConfig platformConfig = findPlatformConfig(cfg, callback);
            // The dynamic id is read only when dynamicEnabled is true, with an absent flag
            // counting as false; the ad format ordinal picks 0 interstitial, 1 banner or 2
            // rewarded.
            if (platformConfig != null && FlowBuilderKt.getOrDefault(false, platformConfig.getDynamicEnabled())) {
                String placementId;
                switch (adFormat.ordinal()) {
                    case 0:
                        placementId = platformConfig.getInterstitialPlacementId();
                        break;
                    case 1:
                        placementId = platformConfig.getBannerPlacementId();
                        break;
                    case 2:
                        placementId = platformConfig.getRewardedPlacementId();
                        break;
                    default:
                        io.bidmachine.g.a();
                        return null;
                }
                if (placementId != null) {
                    String trimmedPlacementId = StringHelpers.trim(placementId).toString();
                    if (trimmedPlacementId != null) {
                        Long parsed = StringUtils2.toLongOrNull(trimmedPlacementId);
                        if (parsed != null) {
                            dynamicPlacementId = parsed;
                        }
                    }
                }
            }
        }
        // An id of 0, from a missing or unparsable value, means dynamic placements are off.
        boolean isDynamicEnabled = dynamicPlacementId != 0;
        boolean isAllowed = true;
        // The instance is allowed when checkEnabled passes, or otherwise when the bidding or
        // waterfall availability check passes and a dynamic placement id exists.
        boolean isEnabled = checkEnabled(callback, cfg, networkConfig, placementIds);
        if (!isEnabled) {
            String instanceName = this.instanceName;
            switch (callback.ordinal()) {
                case 0:
                    isEnabled = NetworkAvailability.isBiddingEnabled(cfg, adFormat, instanceName);
                    break;
                case 1:
                    isEnabled = NetworkAvailability.isWaterfallEnabled(cfg, adFormat, instanceName);
                    break;
                default:
                    io.bidmachine.g.a();
                    return null;
            }
            if (!isEnabled || !isDynamicEnabled) {
                isAllowed = false;
            }
        } else {
            isAllowed = true;
        }
        // The platform section is looked up again here, and each lookup repeats the network scan.
        NetworkConfig.PlatformConfig auctionPlatformConfig = cfg != null ? findPlatformConfig(cfg, callback) : null;
        InMobiBidConfig config = new InMobiBidConfig(this.instanceName, isAllowed, AuctionConfigFactory.create(cfg, auctionPlatformConfig, adFormat, callback), placementIds, dynamicPlacementId, isDynamicEnabled);
        AdLogger configLogger = AdLoggers.forCallback(callback);
        Level level = Level.CONFIG;
        // The message string is built only when the logger is enabled.
        if (!configLogger.enabled) {
            return config;
        }
        configLogger.logger.log(level,
                "[InMobiConfig][" + adFormat + "][" + callback + "] mapped config: isEnabled=" + isAllowed
                + ", isDynamicEnabled=" + isDynamicEnabled + ", dynamicPlacementId=" + dynamicPlacementId
                + ", placementIds=" + placementIds);
        return config;
    }
}
