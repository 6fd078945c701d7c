/*
 * Builds a BannerConfig from a possibly null ads configuration DTO plus request parameters, with
 * fallback values for missing fields. parseFetchConfig turns each refresh-rate DTO into
 * millisecond timings with per-network overrides. buildConfig parses all of those, sorts them and
 * uses the shortest display time to bound the primary policy's delay. It then assembles base,
 * primary and secondary policies, keys, delays and behavior settings into one object. Every
 * non-static config read goes through the AdsConfigReader created in the constructor, which is the
 * factory's only state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigFactory {
    /**
     * Only field; buildConfig reads delay, limits, enablement and ratio through it, while the
     * static parseFetchConfig never touches it.
     */
    public final AdsConfigReader configSource;

    public ConfigFactory() {
        AdsConfigReader reader = new AdsConfigReader();
        this.configSource = reader;
    }

    /**
     * Returns display time, per-network display times, precache time and switch barrier; a null
     * DTO yields the fallback entry that buildConfig uses whenever no usable rate is configured.
     */
    public static BannerRefreshRate parseFetchConfig(BannerConfigDto.RefreshRateDto refreshRateDto) {
        Map map;
        Map rawMap;
        Long timeShow = refreshRateDto != null ? refreshRateDto.getTimeShow() : null;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The display time comes from longInRange in seconds with bounds 1 and 10 and is then
        // converted, so a result of 4 gives 4000 ms.
        long millis = timeUnit.toMillis(FlowBuilderKt.longInRange(timeShow, timeUnit, 1L, 10L));
        if (refreshRateDto == null || (rawMap = refreshRateDto.getTimeShowByNetwork()) == null) {
            map = null;
        } else {
            LinkedHashMap linkedHashMap = new LinkedHashMap(MapUtils.mapCapacity(rawMap.size()));
            for (Map.Entry entry : (Set<Map.Entry>) rawMap.entrySet()) {
                String str = (String) entry.getKey();
                // If two names resolve to the same network, the later value overwrites the earlier
                // one while LinkedHashMap keeps the first insertion position.
                linkedHashMap.put(AdNetworkParser.fromName(AdNetwork.Companion, str), entry.getValue());
            }
            LinkedHashMap includedNetworks = new LinkedHashMap();
            for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                // Entries resolving to AdNetworks.EXCLUDED are dropped before any value is
                // checked.
                if (!Intrinsics.areEqual((AdNetwork) entry2.getKey(), AdNetworks.EXCLUDED)) {
                    includedNetworks.put(entry2.getKey(), entry2.getValue());
                }
            }
            LinkedHashMap validNetworks = new LinkedHashMap();
            for (Map.Entry entry3 : (Set<Map.Entry>) includedNetworks.entrySet()) {
                // Only values passing atLeast(value, 1) survive; a non-numeric value throws
                // ClassCastException at this cast.
                if (FlowBuilderKt.atLeast(((Number) entry3.getValue()).longValue(), 1L)) {
                    validNetworks.put(entry3.getKey(), entry3.getValue());
                }
            }
            LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapUtils.mapCapacity(validNetworks.size()));
            for (Map.Entry entry4 : (Set<Map.Entry>) validNetworks.entrySet()) {
                // Surviving per-network values are seconds and become milliseconds, e.g. 7 becomes
                // 7000.
                linkedHashMap2.put(entry4.getKey(), Long.valueOf(timeUnit.toMillis(((Number) entry4.getValue()).longValue())));
            }
            map = linkedHashMap2;
        }
        if (map == null) {
            map = EmptyMaps.INSTANCE;
        }
        // Precache time is read like display time but with bounds 1 and 2; the switch barrier goes
        // through coerceOrDefault and is later tested against zero in buildConfig.
        return new BannerRefreshRate(millis, map, timeUnit.toMillis(FlowBuilderKt.longInRange(refreshRateDto != null ? refreshRateDto.getPrecacheTime() : null, timeUnit, 1L, 2L)), ((Number) FlowBuilderKt.coerceOrDefault(refreshRateDto != null ? refreshRateDto.getSwitchBarrier() : null, 0, false, null, 0, 14)).intValue());
    }

    /**
     * adRequestParams must be non-null because its capabilities and layout are read
     * unconditionally; adsConfigDto may be null, and each banner field then takes its fallback.
     */
    public final BannerConfig buildConfig(AdsConfigDto adsConfigDto, Map map, AdRequestParams adRequestParams) {
        Double zeroDouble = 0.0;
        Integer zero = 0;
        AdContext2 adType = AdContext2.BANNER;
        // Both policy parsers are created anew on every call for the banner ad type with fixed
        // arguments.
        PrimaryPolicyParser primaryParser = new PrimaryPolicyParser(adType, 3000L, 0.05, 0.05);
        PolicyParser secondaryParser = new SimplePolicyParser(adType, 3000L, 0.0, (byte) 0);
        BannerConfigDto bannerConfig = adsConfigDto != null ? adsConfigDto.getBannerConfig() : null;
        AdsConfigReader reader = this.configSource;
        // Both bounds are 0 in milliseconds; hasDelay below is true only for a positive result.
        long delayMillis = FlowBuilderKt.longInRange(reader.readDelayMillis(adsConfigDto), TimeUnit.MILLISECONDS, 0L, 0L);
        // Config limits and request limits are merged into one rule that both the base policy and
        // anyEnabled consult.
        LimitRule limits = Limits.combine(reader.readConfigLimits(adsConfigDto), reader.readRequestLimits(adRequestParams));
        AdCapabilities capabilities = adRequestParams.getCapabilities();
        AdLayout layout = adRequestParams.getLayout();
        boolean enabled = reader.isEnabledFor(adsConfigDto, adRequestParams);
        boolean hasDelay = delayMillis > 0L;
        BannerConfigDto toggleSource;
        BannerConfigDto.ToggleDto toggle;
        Integer toggleFlag;
        if (adsConfigDto != null && (toggleSource = adsConfigDto.getBannerConfig()) != null && (toggle = toggleSource.getToggle()) != null) {
            toggleFlag = toggle.getFlag();
        } else {
            toggleFlag = null;
        }
        // A missing config, banner section, toggle or flag each make toggled false.
        boolean toggled = FlowBuilderKt.flagOrDefault(false, toggleFlag);
        double ratio = ((Number) FlowBuilderKt.coerceOrDefault(reader.readRatio(adsConfigDto), null, false, null, zeroDouble, 15)).doubleValue();
        BaseBannerPolicy basePolicy = new BaseBannerPolicy(enabled, capabilities, layout, delayMillis, hasDelay, toggled, limits, ratio);

        // Falls back to the default refresh rate when none is configured or the first sorted one has a switch barrier.
        List refreshRates;
        if (bannerConfig != null) {
            List rawRates = bannerConfig.getRefreshRates();
            if (rawRates != null) {
                Iterable rateDtos = (Iterable) rawRates;
                ArrayList parsedRates = new ArrayList<>(CollectionSizes.sizeOrDefault(rateDtos, 10));
                // Each element, null included, passes through parseFetchConfig, so a null entry
                // becomes a fallback refresh rate.
                for (BannerConfigDto.RefreshRateDto rateDto : (Iterable<BannerConfigDto.RefreshRateDto>) rateDtos) {
                    parsedRates.add(parseFetchConfig(rateDto));
                }
                // Order comes from Comparators((byte) 15), and the fallback rule then inspects
                // only the first element after sorting.
                refreshRates = CollectionOps.sortedWith(parsedRates, new Comparators((byte) 15));
                if (((Collection) refreshRates).isEmpty() || ((BannerRefreshRate) CollectionOps.firstOf(refreshRates)).switchBarrier != 0) {
                    refreshRates = null;
                }
                if (refreshRates == null) {
                    refreshRates = ListUtils.listOf(parseFetchConfig(null));
                }
            } else {
                refreshRates = ListUtils.listOf(parseFetchConfig(null));
            }
        } else {
            refreshRates = ListUtils.listOf(parseFetchConfig(null));
        }

        // Linear scan for the smallest timeShowMillis; on ties the earlier entry stays, because
        // shortest is replaced only when it is strictly greater.
        Iterator rateIterator = ((Iterable) refreshRates).iterator();
        if (rateIterator.hasNext()) {
            Long shortest = ((BannerRefreshRate) rateIterator.next()).timeShowMillis;
            while (rateIterator.hasNext()) {
                Long next = ((BannerRefreshRate) rateIterator.next()).timeShowMillis;
                if (((Comparable) shortest).compareTo((Object) next) > 0) {
                    shortest = next;
                }
            }
            // Integer division truncates, so 5999 ms gives 5 seconds, and the primary delay then
            // receives 4 as the bound passed to coerceOrDefault.
            int shortestSeconds = (int) (shortest.longValue() / 1000L);
            BannerConfigDto primarySource;
            PolicyDto primaryDto;
            if (adsConfigDto != null && (primarySource = adsConfigDto.getBannerConfig()) != null) {
                primaryDto = primarySource.getPrimarySettings();
            } else {
                primaryDto = null;
            }
            // Throws NullPointerException when the request carried no capabilities, although
            // BaseBannerPolicy has already received that value.
            capabilities.getClass();
            boolean primarySupported = capabilities.supportsPrimary();
            TimeUnit unit = TimeUnit.SECONDS;
            PrimaryPolicy primaryPolicy;
            // Without primary support no primary setting is read, and a disabled policy holding a
            // NoopTracker takes its place.
            if (!primarySupported) {
                NoopTracker tracker = new NoopTracker();
                primaryPolicy = new DisabledPrimaryPolicy(tracker);
            } else {
                int delaySeconds = ((Number) FlowBuilderKt.coerceOrDefault(primaryDto != null ? primaryDto.getDelaySeconds() : null, zero, false, shortestSeconds - 1, zero, 10)).intValue();
                boolean primaryEnabled = primaryParser.resolveEnabled(primaryDto, map);
                long primaryTimeout = primaryParser.resolveTimeout(primaryDto);
                double primaryRatio = primaryParser.resolveRatio(primaryDto);
                double secondRatio = primaryParser.resolveSecondRatio(primaryDto);
                SortedMap thresholds = PrimaryPolicyParser.resolveThresholds(primaryDto);
                LimitConfig limitConfig = PrimaryPolicyParser.resolveLimits(primaryDto, capabilities);
                boolean extraSupported = capabilities.supportsExtra();
                boolean primaryFlag = FlowBuilderKt.flagOrDefault(false, primaryDto != null ? primaryDto.getEnabledFlag() : null);
                boolean hasPrimaryDelay = delaySeconds > 0;
                // Delay seconds become milliseconds, e.g. 3 gives 3000, and hasPrimaryDelay is
                // false for 0 or below.
                long primaryDelayMillis = unit.toMillis(delaySeconds);
                double primaryMultiplier = ((Number) FlowBuilderKt.coerceOrDefault(primaryDto != null ? primaryDto.getRatio() : null, zeroDouble, false, 1.0, zeroDouble, 10)).doubleValue();
                primaryPolicy = new ActivePrimaryPolicy(primaryEnabled, primaryTimeout, primaryRatio, secondRatio, thresholds, limitConfig, extraSupported, primaryFlag, hasPrimaryDelay, primaryDelayMillis, primaryMultiplier);
            }
            BannerConfigDto secondarySource;
            PolicyDto secondaryDto;
            if (adsConfigDto != null && (secondarySource = adsConfigDto.getBannerConfig()) != null) {
                secondaryDto = secondarySource.getSecondarySettings();
            } else {
                secondaryDto = null;
            }
            SecondaryPolicy secondaryPolicy;
            // Same pattern as the primary policy: unsupported capabilities give a disabled policy,
            // otherwise enablement, timeout, ratio and flag come from the secondary parser.
            if (!capabilities.supportsSecondary()) {
                secondaryPolicy = new DisabledSecondaryPolicy();
            } else {
                boolean secondaryEnabled = secondaryParser.resolveEnabled(secondaryDto, map);
                long secondaryTimeout = secondaryParser.resolveTimeout(secondaryDto);
                double secondaryRatio = secondaryParser.resolveRatio(secondaryDto);
                boolean secondaryFlag = FlowBuilderKt.flagOrDefault(false, secondaryDto != null ? secondaryDto.getEnabledFlag() : null);
                secondaryPolicy = new ActiveSecondaryPolicy(secondaryEnabled, secondaryTimeout, secondaryRatio, secondaryFlag);
            }
            // Because && binds tighter than ||, this is true when the base policy and its limits
            // are both enabled, or when either the primary or the secondary policy is enabled.
            boolean anyEnabled = basePolicy.enabled && basePolicy.limits.isEnabled() || primaryPolicy.isEnabled() || secondaryPolicy.isEnabled();
            Set rawKeys;
            Set keys;
            if (bannerConfig != null && (rawKeys = bannerConfig.getKeys()) != null) {
                ArrayList nonEmptyKeys = new ArrayList<>();
                for (Object key : (Iterable) rawKeys) {
                    // Empty strings are dropped and duplicates collapse in toSet; a non-String key
                    // throws ClassCastException at this cast.
                    if (((String) key).length() > 0) {
                        nonEmptyKeys.add(key);
                    }
                }
                keys = CollectionOps.toSet(nonEmptyKeys);
            } else {
                keys = null;
            }
            // A missing key set becomes empty, which forces active to false on the next line.
            Set keySet = keys == null ? EmptySets.INSTANCE : keys;
            // The banner flag falls back to true, so when it is absent active needs only an
            // enabled policy and at least one key.
            boolean active = FlowBuilderKt.flagOrDefault(true, bannerConfig != null ? bannerConfig.getEnabledFlag() : null) && anyEnabled && !((Collection) keySet).isEmpty();

            // Configured delays are used only when all of them are at least 2 seconds.
            List delays;
            delayCheck: {
                if (bannerConfig != null) {
                    delays = bannerConfig.getDelays();
                    if (delays != null && !((Collection) delays).isEmpty()) {
                        Iterable delayValues = (Iterable) delays;
                        if (!(delayValues instanceof Collection) || !((Collection) delayValues).isEmpty()) {
                            Iterator delayIterator = delayValues.iterator();
                            do {
                                if (!delayIterator.hasNext()) {
                                    // Leaving the labeled block here keeps delays, since every
                                    // element passed atLeast(value, 2); the first failing element
                                    // instead ends the loop and the whole list is discarded, so
                                    // one bad entry among good ones still yields the fallback
                                    // delays.
                                    break delayCheck;
                                }
                            } while (FlowBuilderKt.atLeast(((Number) delayIterator.next()).longValue(), 2L));
                            delays = null;
                        }
                    } else {
                        // A null or empty configured list also falls back to
                        // BannerDefaults.DEFAULT_DELAYS.
                        delays = null;
                    }
                } else {
                    delays = null;
                }
            }
            Iterable delaySource = (Iterable) (delays == null ? BannerDefaults.DEFAULT_DELAYS : delays);
            ArrayList delayMillisList = new ArrayList<>(CollectionSizes.sizeOrDefault(delaySource, 10));
            for (Number delay : (Iterable<Number>) delaySource) {
                // Delays are seconds, e.g. 2 becomes 2000 ms.
                delayMillisList.add(Long.valueOf(unit.toMillis(delay.longValue())));
            }
            boolean strict = FlowBuilderKt.flagOrDefault(false, bannerConfig != null ? bannerConfig.getStrictFlag() : null);
            Integer defaultedFlag = bannerConfig != null ? bannerConfig.getDefaultedFlag() : null;
            // With no configured flag, the fallback comes from the request capabilities rather
            // than a constant.
            boolean defaulted = FlowBuilderKt.flagOrDefault(CapabilityDefaults.defaultFlag(capabilities), defaultedFlag);
            Integer limit = (Integer) FlowBuilderKt.orDefault(bannerConfig != null ? bannerConfig.getLimit() : null, 200);
            boolean activeFlag = FlowBuilderKt.flagOrDefault(true, bannerConfig != null ? bannerConfig.getActiveFlag() : null);
            // Interval uses the same longInRange bounds of 1 and 10 seconds as the display time,
            // then milliseconds.
            long intervalMillis = unit.toMillis(FlowBuilderKt.longInRange(bannerConfig != null ? bannerConfig.getIntervalSeconds() : null, unit, 1L, 10L));
            BannerConfigDto.BehaviorDto behavior;
            Integer behaviorFlag;
            if (bannerConfig != null && (behavior = bannerConfig.getBehavior()) != null) {
                behaviorFlag = behavior.getEnabledFlag();
            } else {
                behaviorFlag = null;
            }
            boolean behaviorEnabled = FlowBuilderKt.flagOrDefault(false, behaviorFlag);
            BehaviorMode mode;
            if (bannerConfig != null) {
                BannerConfigDto.BehaviorDto modeBehavior = bannerConfig.getBehavior();
                if (modeBehavior != null) {
                    BannerConfigDto.ModeDto modeDto = modeBehavior.getMode();
                    if (modeDto != null) {
                        Number modeCode = modeDto.getCode();
                        if (modeCode != null) {
                            int code = modeCode.intValue();
                            // Only codes 1 to 3 are looked up, matched against each entry's code
                            // field. An in-range code with no matching entry becomes END, while an
                            // out-of-range code or any missing level leaves mode null.
                            if (1 <= code && code < 4) {
                                BehaviorMode.Companion.getClass();
                                Iterator modeIterator = BehaviorMode.entries.iterator();
                                Object found;
                                do {
                                    if (!modeIterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = modeIterator.next();
                                } while (((BehaviorMode) found).code != code);
                                mode = (BehaviorMode) found;
                                if (mode == null) {
                                    mode = BehaviorMode.END;
                                }
                            } else {
                                List defaultDelays = BannerDefaults.DEFAULT_DELAYS;
                                mode = null;
                            }
                        } else {
                            mode = null;
                        }
                    } else {
                        mode = null;
                    }
                } else {
                    mode = null;
                }
            } else {
                mode = null;
            }
            BannerConfigDto.BehaviorDto countBehavior;
            BannerConfigDto.ModeDto countMode;
            Integer modeCount;
            if (bannerConfig != null && (countBehavior = bannerConfig.getBehavior()) != null && (countMode = countBehavior.getMode()) != null) {
                modeCount = countMode.getCount();
            } else {
                modeCount = null;
            }
            // Count, behavior delay and period each go through coerceOrDefault with their own
            // fixed arguments (1, 50, 10; 0, 3500, 0; 0, 86400, 0), and any missing behavior, mode
            // or value reaches it as null.
            int count = ((Number) FlowBuilderKt.coerceOrDefault(modeCount, 1, false, 50, 10, 10)).intValue();
            BannerConfigDto.BehaviorDto extraBehavior;
            Integer extraFlag;
            if (bannerConfig != null && (extraBehavior = bannerConfig.getBehavior()) != null) {
                extraFlag = extraBehavior.getExtraFlag();
            } else {
                extraFlag = null;
            }
            boolean extra = FlowBuilderKt.flagOrDefault(false, extraFlag);
            BannerConfigDto.BehaviorDto delayBehavior;
            Integer behaviorDelayValue;
            if (bannerConfig != null && (delayBehavior = bannerConfig.getBehavior()) != null) {
                behaviorDelayValue = delayBehavior.getDelayMillis();
            } else {
                behaviorDelayValue = null;
            }
            int behaviorDelay = ((Number) FlowBuilderKt.coerceOrDefault(behaviorDelayValue, zero, false, 3500, zero, 10)).intValue();
            BehaviorSettings behaviorSettings = new BehaviorSettings(behaviorEnabled, mode, count, behaviorDelay, extra);
            int periodSeconds = ((Number) FlowBuilderKt.coerceOrDefault(bannerConfig != null ? bannerConfig.getPeriodSeconds() : null, zero, false, 86400, zero, 10)).intValue();
            // Several neighbouring arguments share types, such as strict and defaulted, so
            // swapping them would still compile; keep this order in step with the BannerConfig
            // constructor.
            return new BannerConfig(active, keySet, strict, defaulted, delayMillisList, refreshRates, secondaryPolicy, basePolicy, primaryPolicy, limit, activeFlag, intervalMillis, behaviorSettings, periodSeconds);
        }
        // Reached only when the refresh-rate list has no element, with the null return following
        // this call.
        CollectionErrors.noSuchElement();
        return null;
    }
}
