/*
 * Turns an optional ads config and the request parameters into one interstitial configuration.
 * resolve reads the interstitial section and asks the settings mapper for the mediation state and
 * consent tracking options. Postbid settings go through a price-floor parser and prebid settings
 * through a bid parser. It then works out placements, placement groups, retry delays, game data,
 * cross-promo and force-close settings. The final enabled flag needs the section's enabled flag,
 * at least one placement, and at least one of auction, postbid or prebid switched on. Parsers are
 * created on each call, so the mapper in settings is the only state kept between calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class AdResponseResolver {
    /**
     * Supplies the mediation state and the consent tracking options that resolve feeds into group
     * auctions; it is reused across calls.
     */
    public final AdConfigMapper settings = new AdConfigMapper();

    /**
     * Builds the interstitial configuration from the raw ads config, replacing
     * every missing or invalid value with its default.
     */
    public final InterstitialConfigImpl resolve(
        AdsConfigDto adsConfigDto,
        Map<String, ? extends Object> map,
        AdRequestParams2 adRequestParams
    ) {
        Integer zero = 0;
        AdContext2 adContext2 = AdContext2.INTERSTITIAL;
        // Both parsers are bound to the interstitial context: postbid settings go to the
        // price-floor parser and prebid settings to the bid parser.
        PriceFloorParser priceFloorParser = new PriceFloorParser(adContext2, 10000L, 1.0d, 1.0d);
        BidConfigParser bidConfigParser = new SecondPassConfig(adContext2, 10000L, 0.0d, (byte) 1);
        InterstitialConfigDto interstitialConfigDto;
        if (adsConfigDto != null) {
            interstitialConfigDto = adsConfigDto.getInterstitial();
        } else {
            interstitialConfigDto = null;
        }
        AdConfigMapper mapper = this.settings;
        AdLoadResult2 createMediaState = mapper.createMediaState(adsConfigDto, adRequestParams);
        // adRequestParams and its consent must be non-null, since they are dereferenced here;
        // adsConfigDto may be null. This status is used only to block cross-promo when restricted.
        ConsentStatus2 consentStatusDto = adRequestParams.getConsent().getStatus();
        InterstitialConfigDto interstitialConfigDto2;
        FullScreenPostBidConfig interstitialPostBidConfig;
        if (adsConfigDto != null && (interstitialConfigDto2 = adsConfigDto.getInterstitial()) != null) {
            interstitialPostBidConfig = interstitialConfigDto2.getPostbid();
        } else {
            interstitialPostBidConfig = null;
        }
        // The enabled flag of this decision is the postbid default, both for the default group and
        // for any group that sets no postbid flag of its own.
        AdDecision adDecisionCreatePriceFloor = priceFloorParser.createPriceFloor(interstitialPostBidConfig, map, createMediaState.mediation);
        boolean postbidByDefault = adDecisionCreatePriceFloor.enabled;
        FullScreenPostBidConfig interstitialPreBidConfig;
        if (adsConfigDto != null && (interstitialConfigDto2 = adsConfigDto.getInterstitial()) != null) {
            interstitialPreBidConfig = interstitialConfigDto2.getPrebid();
        } else {
            interstitialPreBidConfig = null;
        }
        boolean bidEnabled = bidConfigParser.parseEnabled(interstitialPreBidConfig, map);
        long bidTimeout = bidConfigParser.parseTimeout(interstitialPreBidConfig);
        double bidMultiplier = bidConfigParser.parseMultiplier(interstitialPreBidConfig);
        // Prebid on its own can keep interstitials enabled, because bidConfig.enabled is one of
        // the three switches ORed at the end.
        BidConfig bidConfig = new BidConfig(bidEnabled, bidTimeout, bidMultiplier);
        InterstitialConfigDto.ForceCloseDto interstitialForceClose;
        ForceCloseConfig forceCloseConfig;
        if (adsConfigDto != null && (interstitialConfigDto2 = adsConfigDto.getInterstitial()) != null
                && (interstitialForceClose = interstitialConfigDto2.getForceClose()) != null) {
            byte enabledFlag = interstitialForceClose.getEnabled();
            // Only a flag of exactly 1 enables force-close; 0, 2 or any other byte gives false.
            boolean forceCloseEnabled = enabledFlag != 0 && enabledFlag == 1;
            Byte delay = interstitialForceClose.getDelay();
            // The optional byte delay is widened to Integer, or null when absent, before
            // coerceOrDefault picks the final value.
            int delayValue = ((Number) ConfigValues.coerceOrDefault(delay != null ? Integer.valueOf(delay.byteValue()) : null, zero, false, 30, 15, 10)).intValue();
            String[] adSources = interstitialForceClose.getAdSources();
            String[] creativeIds = interstitialForceClose.getCreativeIds();
            forceCloseConfig = new ForceCloseConfig(forceCloseEnabled, delayValue, adSources, creativeIds);
        } else {
            // No force-close section gives a disabled config with a 15 delay and no source or
            // creative filters.
            forceCloseConfig = new ForceCloseConfig(false, 15, null, null);
        }
        Set placementSet;
        Set placements;
        // Empty placement names are dropped, so {"", "main"} becomes {"main"}.
        if (interstitialConfigDto != null && (placementSet = interstitialConfigDto.getPlacements()) != null) {
            ArrayList nonEmptyPlacements = new ArrayList();
            for (Object placement : placementSet) {
                if (((String) placement).length() > 0) {
                    nonEmptyPlacements.add(placement);
                }
            }
            placements = CollectionsExt.toSet(nonEmptyPlacements);
        } else {
            placements = null;
        }
        Set emptySet = EmptySet.INSTANCE;
        // A missing placement list becomes the empty set, which later forces enabled to false.
        if (placements == null) {
            placements = emptySet;
        }
        Map placementSettings = interstitialConfigDto != null ? interstitialConfigDto.getPlacementSettings() : null;
        ConsentState consentState = mapper.getTrackOptions(adRequestParams);
        NoGroupKey noGroupKey = NoGroupKey.INSTANCE;
        ConsentStatus2 groupSettings;
        // Groups are built only when placementSettings has entries; otherwise ConsentStatus2.EMPTY
        // stands in, with no groups at all.
        if (placementSettings != null && !placementSettings.isEmpty()) {
            // The sorted order decides both the insertion order of the group map and which group
            // wins when a placement is listed in several.
            Iterable sortedGroups = (Iterable) CollectionsExt.sortedWith((Iterable) placementSettings.entrySet(), new ByteTypeFactory((byte) 23));
            int capacity = MapsExt.mapCapacity(CollectionUtils.sizeOrDefault(sortedGroups, 10));
            // Capacity never drops below 16.
            Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Object group : sortedGroups) {
                Map.Entry groupEntry = (Map.Entry) group;
                String key = (String) groupEntry.getKey();
                InterstitialConfigDto.PlacementGroupDto placementGroupDto = (InterstitialConfigDto.PlacementGroupDto) groupEntry.getValue();
                // Each group's auction is built from its own auction settings together with the
                // consent tracking options.
                ProfileProvider auction = AppUtils2.buildMetadataResult(placementGroupDto.getAuction(), consentState);
                InterstitialConfigDto.PlacementGroupPostBidConfigDto postbid = placementGroupDto.getPostbid();
                Integer postbidFlag;
                Boolean groupPostbidEnabled;
                // A group with no postbid flag keeps null here, so the postbid check falls back to
                // postbidByDefault for it.
                if (postbid != null && (postbidFlag = postbid.getEnabled()) != null) {
                    groupPostbidEnabled = ConfigValues.toBoolean(postbidFlag);
                } else {
                    groupPostbidEnabled = null;
                }
                linkedHashMap.put(key, new PlacementGroupConfig(auction, groupPostbidEnabled));
            }
            // Each placement is mapped to the first group that lists it, or to the default group.
            int capacity2 = MapsExt.mapCapacity(CollectionUtils.sizeOrDefault(placements, 10));
            Map linkedHashMap2 = new LinkedHashMap(capacity2 < 16 ? 16 : capacity2);
            for (Object placement : placements) {
                String str = (String) placement;
                Iterator it = sortedGroups.iterator();
                Object matchingGroup;
                while (true) {
                    if (it.hasNext()) {
                        matchingGroup = it.next();
                        Set groupPlacements = ((InterstitialConfigDto.PlacementGroupDto) ((Map.Entry) matchingGroup).getValue()).getPlacements();
                        // A group whose placement set is null counts as listing no placements.
                        if ((groupPlacements == null ? emptySet : groupPlacements).contains(str)) {
                            break;
                        }
                    } else {
                        matchingGroup = null;
                        break;
                    }
                }
                Map.Entry entry = (Map.Entry) matchingGroup;
                Object groupKey;
                if (entry != null) {
                    groupKey = new GroupKey((String) entry.getKey());
                } else {
                    groupKey = noGroupKey;
                }
                linkedHashMap2.put(placement, groupKey);
            }
            // The group config map, keyed by group name, goes first and the placement-to-group map
            // second; they come back as groupConfigs and placementGroups.
            groupSettings = new ConsentStatus2(linkedHashMap, linkedHashMap2);
        } else {
            groupSettings = ConsentStatus2.EMPTY;
        }
        Map groups = groupSettings.placementGroups;
        Map priceFloors = groupSettings.groupConfigs;
        Set groupValues = CollectionsExt.toSet((Iterable) groups.values());
        // The default group is in use when no groups exist or some placement matched none. For
        // example, placements {a, b} with a single group listing only a: b maps to NoGroupKey, so
        // this is true.
        boolean usesDefaultGroup = priceFloors.isEmpty() || groupValues.contains(noGroupKey);
        // Only groups that some placement actually maps to are collected; groups listing no
        // current placement play no part in the checks below.
        ArrayList groupKeys = new ArrayList();
        for (Object value : groupValues) {
            if (value instanceof GroupKey) {
                groupKeys.add(value);
            }
        }
        ArrayList groupConfigs = new ArrayList();
        for (Object groupKey : groupKeys) {
            PlacementGroupConfig groupConfig = (PlacementGroupConfig) priceFloors.get(((GroupKey) groupKey).key);
            if (groupConfig != null) {
                groupConfigs.add(groupConfig);
            }
        }
        boolean auctionEnabled = false;
        // The auction is considered only when the mediation state is enabled. The default group
        // uses the mediator's auction config and named groups use their own.
        if (createMediaState.enabled) {
            if (usesDefaultGroup && createMediaState.auctionConfig.isEnabled()) {
                auctionEnabled = true;
            } else {
                for (Object groupConfig : groupConfigs) {
                    if (((PlacementGroupConfig) groupConfig).auction.isEnabled()) {
                        auctionEnabled = true;
                        break;
                    }
                }
            }
        }
        boolean postbidEnabled = false;
        // Otherwise the first referenced group whose own flag, or the default when unset, is true
        // decides through network availability. The loop stops there even if no network is found,
        // so later groups are not tried.
        if (usesDefaultGroup && postbidByDefault) {
            postbidEnabled = true;
        } else {
            for (Object groupConfig : groupConfigs) {
                Boolean groupPostbid = ((PlacementGroupConfig) groupConfig).postbidEnabled;
                if (groupPostbid != null ? groupPostbid.booleanValue() : postbidByDefault) {
                    FullScreenPostBidConfig postbidConfig;
                    Set networks;
                    if (interstitialConfigDto != null && (postbidConfig = interstitialConfigDto.getPostbid()) != null) {
                        networks = postbidConfig.getNetworks();
                    } else {
                        networks = null;
                    }
                    postbidEnabled = AdNetworkUtils.hasAvailableNetwork(networks, adContext2, AdSourceType.POSTBID, map);
                    break;
                }
            }
        }
        boolean anyBidEnabled = auctionEnabled || postbidEnabled || bidConfig.enabled;
        // Each part must hold: the enabled flag, defaulting to true; a non-empty placement set;
        // and at least one bid path.
        boolean enabled = ConfigValues.booleanOrDefault(true, interstitialConfigDto != null ? interstitialConfigDto.getEnabled() : null)
                && !placements.isEmpty() && anyBidEnabled;
        // Defaults to true when the section or the value is missing.
        boolean showWithoutConnection = ConfigValues.booleanOrDefault(true, interstitialConfigDto != null ? interstitialConfigDto.getShowWithoutConnection() : null);
        Long interDelay = interstitialConfigDto != null ? interstitialConfigDto.getInterDelay() : null;
        Long defaultDelay = 0L;
        TimeUnit unit = TimeUnit.SECONDS;
        // The delay is handled in seconds and stored in milliseconds, so a result of 30 becomes
        // 30000.
        long interDelayMillis = unit.toMillis(ConfigValues.durationOrDefault(interDelay, unit, defaultDelay, 0L));
        // The configured retry strategy is used only if every delay in it is valid.
        List retryStrategy;
        if (interstitialConfigDto != null) {
            retryStrategy = interstitialConfigDto.getRetryStrategy();
            // An empty strategy is treated the same as a missing one, so the defaults below apply.
            if (retryStrategy != null && !retryStrategy.isEmpty()) {
                for (Object delay : retryStrategy) {
                    if (!ConfigValues.isValid(((Number) delay).longValue(), 2L)) {
                        retryStrategy = null;
                        break;
                    }
                }
            } else {
                retryStrategy = null;
            }
        } else {
            retryStrategy = null;
        }
        Iterable retryDelays = retryStrategy;
        // The defaults replace the configured strategy when it is missing, empty or holds any
        // invalid delay.
        if (retryDelays == null) {
            retryDelays = InterstitialDefaults.RETRY_DELAYS;
        }
        ArrayList retryDelaysMillis = new ArrayList(CollectionUtils.sizeOrDefault(retryDelays, 10));
        // Each delay is read as seconds, so a strategy of [5, 10] becomes [5000, 10000]
        // milliseconds.
        for (Object delay : retryDelays) {
            retryDelaysMillis.add(Long.valueOf(unit.toMillis(((Number) delay).longValue())));
        }
        boolean waitPostbid = ConfigValues.booleanOrDefault(false, interstitialConfigDto != null ? interstitialConfigDto.getWaitPostbid() : null);
        Integer waitMediatorFlag = interstitialConfigDto != null ? interstitialConfigDto.getWaitMediator() : null;
        // When the section sets no flag, the default depends on the mediation returned by the
        // mapper.
        boolean waitMediator = ConfigValues.booleanOrDefault(MediationUtils.waitsByDefault(createMediaState.mediation), waitMediatorFlag);
        InterstitialConfigDto.GameDataConfigDto interstitialGameData;
        if (adsConfigDto != null && (interstitialConfigDto2 = adsConfigDto.getInterstitial()) != null) {
            interstitialGameData = interstitialConfigDto2.getGameData();
        } else {
            interstitialGameData = null;
        }
        int levelAttempt = ((Number) ConfigValues.coerceOrDefault(interstitialGameData != null ? interstitialGameData.getLevelAttempt() : null, zero, false, null, zero, 14)).intValue();
        Set firstPlacementSet;
        Set firstPlacements;
        // First-show placements are filtered the same way as placements, dropping empty names, and
        // become the empty set when absent.
        if (interstitialGameData != null && (firstPlacementSet = interstitialGameData.getFirstPlacements()) != null) {
            ArrayList nonEmptyFirstPlacements = new ArrayList();
            for (Object placement : firstPlacementSet) {
                if (((String) placement).length() > 0) {
                    nonEmptyFirstPlacements.add(placement);
                }
            }
            firstPlacements = CollectionsExt.toSet(nonEmptyFirstPlacements);
        } else {
            firstPlacements = null;
        }
        if (firstPlacements == null) {
            firstPlacements = emptySet;
        }
        boolean strictFirstShow = ConfigValues.booleanOrDefault(false, interstitialGameData != null ? interstitialGameData.getStrictFirstShow() : null);
        InterstitialGameDataConfig interstitialGameData2 = new InterstitialGameDataConfig(levelAttempt, firstPlacements, strictFirstShow);
        Integer ten = 10;
        InterstitialCrossPromoConfig interstitialCrossPromoConfig;
        if (adsConfigDto != null && (interstitialConfigDto2 = adsConfigDto.getInterstitial()) != null) {
            interstitialCrossPromoConfig = interstitialConfigDto2.getCrossPromo();
        } else {
            interstitialCrossPromoConfig = null;
        }
        CrossPromoConfig crossPromoConfig;
        // Cross-promo is read only when the section exists and consent is not restricted;
        // otherwise CrossPromoConfig.DEFAULT is used.
        if (interstitialCrossPromoConfig != null && !consentStatusDto.isRestricted()) {
            Set promoPlacements = interstitialCrossPromoConfig.getPlacements();
            if (promoPlacements == null) {
                promoPlacements = emptySet;
            }
            // Cross-promo is switched on only when it lists at least one placement.
            boolean promoEnabled = !promoPlacements.isEmpty();
            int impressionCount = ((Number) ConfigValues.coerceOrDefault(interstitialCrossPromoConfig.getImpressionCount(), zero, false, null, ten, 14)).intValue();
            int sessionCount = ((Number) ConfigValues.coerceOrDefault(interstitialCrossPromoConfig.getSessionCount(), zero, false, null, ten, 14)).intValue();
            // Unlike the other counts, the user cap passes 1 rather than zero to coerceOrDefault.
            int userCap = ((Number) ConfigValues.coerceOrDefault(interstitialCrossPromoConfig.getUserCap(), 1, false, null, ten, 14)).intValue();
            int impressionDelay = ((Number) ConfigValues.coerceOrDefault(interstitialCrossPromoConfig.getImpressionDelay(), zero, false, null, 120, 14)).intValue();
            int impressionEveryN = ((Number) ConfigValues.coerceOrDefault(interstitialCrossPromoConfig.getImpressionEveryN(), zero, false, null, ten, 14)).intValue();
            boolean passEnabled = ConfigValues.booleanOrDefault(true, interstitialCrossPromoConfig.getPassEnabled());
            crossPromoConfig = new CrossPromoConfig(promoEnabled, promoPlacements, impressionCount, sessionCount, userCap, impressionDelay, impressionEveryN, passEnabled);
        } else {
            crossPromoConfig = CrossPromoConfig.DEFAULT;
        }
        // Taken as is from the config, with 200 used only when the section or the value is
        // missing.
        Integer threadCountLimit = (Integer) ConfigValues.orDefault(interstitialConfigDto != null ? interstitialConfigDto.getThreadCountLimit() : null, 200);
        int sessionPeriod = ((Number) ConfigValues.coerceOrDefault(interstitialConfigDto != null ? interstitialConfigDto.getSessionPeriod() : null, zero, false, 86400, zero, 10)).intValue();
        // The mediation state and the price-floor decision are passed on as well, so the result
        // keeps the inputs its flags were computed from.
        return new InterstitialConfigImpl(enabled, showWithoutConnection, retryDelaysMillis, placements, groupSettings, interDelayMillis, waitPostbid, waitMediator, interstitialGameData2, crossPromoConfig, bidConfig, createMediaState, adDecisionCreatePriceFloor, threadCountLimit, forceCloseConfig, sessionPeriod);
    }
}
