/*
 * Builds a CacheEntryResult of ad mediation settings and per-network sections from a server config
 * response. buildConfig first decides whether ads are on: the top-level enabled flag must be set,
 * plus at least one of banner, interstitial or rewarded. It then parses or defaults the ad-unit
 * settings, which choose either a NetworkSettings built from the AdNetworkNames.applovinMax entry
 * or a collectConsent result as the consentConfig that every section builder receives. For most
 * networks it builds a default section plus extra sections named by the lowercased keys of
 * matching entries, and warns about duplicate keys or a missing default. It merges the sections
 * into a map keyed by section name and passes that map to the remaining factories.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import kotlin.jvm.internal.Intrinsics;

/**
 * All fields are final and assigned once in the constructor; buildConfig reads them but never
 * reassigns them, and it returns a new CacheEntryResult on each call.
 */
public final class NetworkConfigLoader implements ConfigSource {
    /**
     * Only dereferenced through getClass() before the static MediationCodec.createAdSections call;
     * the instance itself is not passed anywhere in this class.
     */
    public final MediationCodec audioBuilder;
    public final MetaSectionBuilder ageBuilder;
    public final ContextSectionBuilder contextBuilder;
    public final FlowBuilderKt durationBuilder;
    public final ConsentMigrator paramBuilder;
    public final BidAdapterLoader headerBuilder;
    public final EventParamsBuilder limitsBuilder;
    public final FlowBuilderKt nativeBuilder;
    /**
     * Supplies the parsed AdUnitSettings when ads are enabled and its defaults field when they are
     * not.
     */
    public final RequestParser requestParser;
    public final TypeDispatcher priceBuilder;
    public final MediationCodec mraidBuilder;
    public final AdUnitBuilder adUnitBuilder;
    public final EventParamsBuilder dataBuilder;
    public final EventLog ratingBuilder;
    public final EventLog bannerBuilder;
    public final FlowBuilderKt videoBuilder;
    /**
     * Receives the merged section map, together with ads and consentConfig, to produce the
     * PricingConfig.
     */
    public final PricingFactoryHolder pricingFactory;
    /**
     * Its primary, secondary and tertiary resolvers each turn the matched MaxConfigDto, which may
     * be null, into a SourceResolution on the default-settings path.
     */
    public final SlotResolver slotResolver;
    /**
     * collectConsent is called on it on both settings paths, with true on the default path and
     * false on the fallback path.
     */
    public final ComponentHost requestFactory;
    public final ConfigFactory storeFactory;
    public final ByteConverter timeoutBuilder;
    public final ByteConverter sessionBuilder;
    public final AdResponseResolver sessionFactory;

    /**
     * Creates each collaborator once into a local and assigns the fields afterwards; the byte and
     * int arguments are passed through unchanged. Several types get two instances with different
     * arguments, such as the two ByteConverter and two EventLog objects.
     */
    public NetworkConfigLoader() {
        SlotResolver resolver = new SlotResolver();
        ComponentHost componentHost = new ComponentHost((byte) 13);
        AdUnitBuilder adUnits = new AdUnitBuilder((byte) 10);
        TypeDispatcher typeDispatcher = new TypeDispatcher((byte) 11);
        ByteConverter timeoutConverter = new ByteConverter((byte) 13);
        EventParamsBuilder dataParams = new EventParamsBuilder(0);
        BidAdapterLoader adapterLoader = new BidAdapterLoader((byte) 21);
        ConsentMigrator consentMigrator = new ConsentMigrator();
        ByteConverter sessionConverter = new ByteConverter((byte) 21);
        EventLog ratingLog = new EventLog((byte) 25);
        MetaSectionBuilder metaSections = new MetaSectionBuilder((byte) 20);
        EventLog bannerLog = new EventLog((byte) 21);
        FlowBuilderKt videoFlow = new FlowBuilderKt((byte) 23);
        FlowBuilderKt nativeFlow = new FlowBuilderKt((byte) 12);
        MediationCodec audioCodec = new MediationCodec((byte) 23);
        MediationCodec mraidCodec = new MediationCodec((byte) 22);
        ContextSectionBuilder contextSections = new ContextSectionBuilder((byte) 22);
        ConfigFactory configFactory = new ConfigFactory();
        AdResponseResolver responseResolver = new AdResponseResolver();
        PricingFactoryHolder pricingHolder = new PricingFactoryHolder((byte) 12);
        FlowBuilderKt durationFlow = new FlowBuilderKt((byte) 11);
        EventParamsBuilder limitsParams = new EventParamsBuilder(0);
        RequestParser parser = new RequestParser();
        this.slotResolver = resolver;
        requestFactory = componentHost;
        adUnitBuilder = adUnits;
        priceBuilder = typeDispatcher;
        timeoutBuilder = timeoutConverter;
        dataBuilder = dataParams;
        headerBuilder = adapterLoader;
        paramBuilder = consentMigrator;
        sessionBuilder = sessionConverter;
        ratingBuilder = ratingLog;
        ageBuilder = metaSections;
        bannerBuilder = bannerLog;
        videoBuilder = videoFlow;
        nativeBuilder = nativeFlow;
        audioBuilder = audioCodec;
        mraidBuilder = mraidCodec;
        contextBuilder = contextSections;
        storeFactory = configFactory;
        sessionFactory = responseResolver;
        pricingFactory = pricingHolder;
        durationBuilder = durationFlow;
        limitsBuilder = limitsParams;
        requestParser = parser;
    }

    /**
     * Returns null when the settings are neither DefaultSettings.instance nor
     * FallbackSettings.instance; every other call reaches the single return at the end with a
     * populated CacheEntryResult.
     */
    @Override
    public final CacheEntryResult buildConfig(ConfigResponse config) {
        AdsConfigDto adsConfig;
        // A null response, or one without an ads block, is replaced by an empty AdsConfigDto(0),
        // so the flag checks below read empty values instead of dereferencing null.
        if (config == null || (adsConfig = config.getAds()) == null) {
            adsConfig = new AdsConfigDto(0);
        }
        BannerConfigDto bannerConfig = adsConfig.getBanner();
        int networkEnabled;
        // networkEnabled becomes 1 as soon as banner, interstitial or rewarded has its enabled
        // flag set, checked in that order. A missing format block passes null to isFlagSet.
        if (!ConfigValues.isFlagSet(true, bannerConfig != null ? bannerConfig.getEnabled() : null)) {
            InterstitialConfigDto interstitialConfig = adsConfig.getInterstitial();
            if (!ConfigValues.isFlagSet(true, interstitialConfig != null ? interstitialConfig.getEnabled() : null)) {
                RewardedConfigDto rewardedConfig = adsConfig.getRewarded();
                if (!ConfigValues.isFlagSet(true, rewardedConfig != null ? rewardedConfig.getEnabled() : null)) {
                    networkEnabled = 0;
                } else {
                    networkEnabled = 1;
                }
            } else {
                networkEnabled = 1;
            }
        } else {
            networkEnabled = 1;
        }
        boolean adsEnabled;
        // Ads count as enabled only when the top-level flag and at least one format flag are both
        // set; a set top-level flag with all three formats off gives false.
        if (ConfigValues.isFlagSet(true, adsConfig.getEnabled()) && networkEnabled != 0) {
            adsEnabled = true;
        } else {
            adsEnabled = false;
        }
        RequestParser parser = this.requestParser;
        Pair2 pair;
        // When ads are disabled the pair carries null, so every later network lookup skips
        // ads.getNetworks() and every builder and factory receives null ads.
        if (adsEnabled) {
            AdUnitSettings parsed = parser.parse(config);
            pair = new Pair2(adsConfig, parsed);
        } else {
            // defaults is a field read, not a parse call; whether it equals
            // DefaultSettings.instance decides which path runs below.
            DefaultSettings defaults = parser.defaults;
            pair = new Pair2(null, defaults);
        }
        // ads is null exactly when adsEnabled is false, because the enabled branch pairs the
        // non-null adsConfig.
        AdsConfigDto ads = (AdsConfigDto) pair.first;
        AdUnitSettings settings = (AdUnitSettings) pair.second;
        // The identity of settings chooses the consent path: DefaultSettings.instance builds
        // NetworkSettings from the Max entry, FallbackSettings.instance uses the collectConsent
        // result, and any other value aborts the build.
        boolean isDefault = Intrinsics.areEqual(settings, DefaultSettings.instance);
        EmptyCollection emptyList = EmptyCollection.instance;
        ComponentHost host = this.requestFactory;
        ConsentProvider consentConfig;
        LevelPlayConfig levelPlayConfig;
        ConfigHolder holder;
        if (isDefault) {
            SlotResolver slots = this.slotResolver;
            slots.getClass();
            String networkName = AdNetworkNames.applovinMax;
            List networks;
            Object networkList;
            // Finds the first MaxConfigDto whose key matches AdNetworkNames.applovinMax under
            // LogUtils.equalsLocale with Locale.ROOT. With no ads, no network list or no match,
            // item ends as null.
            if (ads != null && (networks = ads.getNetworks()) != null) {
                Iterable iterable = (Iterable) networks;
                ArrayList filtered = new ArrayList<>();
                networkList = filtered;
                for (Object item : iterable) {
                    if (item instanceof MaxConfigDto) {
                        filtered.add(item);
                    }
                }
            } else {
                networkList = null;
            }
            // A null filtered list is replaced by the shared empty collection, so the iterator
            // loop always has something to walk.
            Iterator iterator = ((Iterable) (networkList == null ? emptyList : networkList)).iterator();
            Object item;
            // Stops at the first match, or leaves item null when the iterator runs out; a later
            // MaxConfigDto with the same key is never reached.
            do {
                if (!iterator.hasNext()) {
                    item = null;
                    break;
                }
                item = iterator.next();
            } while (!LogUtils.equalsLocale(LogUtils.getKey((ServerItemType) item), Locale.ROOT, networkName));
            MaxConfigDto maxConfig = (MaxConfigDto) (ServerItemType) item;
            // Each resolver receives maxConfig, which is null when no matching entry exists.
            SourceResolution primary = slots.primaryResolver.resolve(maxConfig);
            SourceResolution secondary = slots.secondaryResolver.resolve(maxConfig);
            SourceResolution tertiary = slots.tertiaryResolver.resolve(maxConfig);
            String networkName1 = AdNetworkNames.applovinMax;
            List networks1;
            Object networkList1;
            // Runs the same filter and first-match search again over ads.getNetworks(); only the
            // mediator block is taken from its result.
            if (ads != null && (networks1 = ads.getNetworks()) != null) {
                Iterable iterable = (Iterable) networks1;
                ArrayList filtered1 = new ArrayList<>();
                networkList1 = filtered1;
                for (Object item1 : iterable) {
                    if (item1 instanceof MaxConfigDto) {
                        filtered1.add(item1);
                    }
                }
            } else {
                networkList1 = null;
            }
            Iterator iterator1 = ((Iterable) (networkList1 == null ? emptyList : networkList1)).iterator();
            Object item1;
            do {
                if (!iterator1.hasNext()) {
                    item1 = null;
                    break;
                }
                item1 = iterator1.next();
            } while (!LogUtils.equalsLocale(LogUtils.getKey((ServerItemType) item1), Locale.ROOT, networkName1));
            MaxConfigDto maxConfig1 = (MaxConfigDto) (ServerItemType) item1;
            MaxConfigDto.MediatorConfig mediatorConfig;
            if (maxConfig1 != null) {
                mediatorConfig = maxConfig1.getMediator();
            } else {
                mediatorConfig = null;
            }
            String networkName2 = AdNetworkNames.applovinMax;
            List networks2;
            Object networkList2;
            // A third identical search, used here for the sdkExtraParams lookup.
            if (ads != null && (networks2 = ads.getNetworks()) != null) {
                Iterable iterable = (Iterable) networks2;
                ArrayList filtered2 = new ArrayList<>();
                networkList2 = filtered2;
                for (Object item2 : iterable) {
                    if (item2 instanceof MaxConfigDto) {
                        filtered2.add(item2);
                    }
                }
            } else {
                networkList2 = null;
            }
            Iterator iterator2 = ((Iterable) (networkList2 == null ? emptyList : networkList2)).iterator();
            Object item2;
            do {
                if (!iterator2.hasNext()) {
                    item2 = null;
                    break;
                }
                item2 = iterator2.next();
            } while (!LogUtils.equalsLocale(LogUtils.getKey((ServerItemType) item2), Locale.ROOT, networkName2));
            MaxConfigDto maxConfig2 = (MaxConfigDto) (ServerItemType) item2;
            Map extraParams;
            // sdkExtraParams is taken from the Max entry first, then from its mediator, then
            // EmptyMaps.instance. A non-null but empty map on the entry still wins over the
            // mediator's map.
            if (maxConfig2 == null || (extraParams = maxConfig2.getSdkExtraParams()) == null) {
                if (mediatorConfig != null) {
                    extraParams = mediatorConfig.getSdkExtraParams();
                } else {
                    extraParams = null;
                }
                if (extraParams == null) {
                    extraParams = EmptyMaps.instance;
                }
            }
            // True when at least one of the three resolutions reports enabled; for example, only
            // tertiary enabled still gives true.
            boolean anyEnabled = primary.enabled || secondary.enabled || tertiary.enabled;
            // The per-format disabled-network lists come from the mediator block; with no
            // mediator, null is passed to SetConverters.toSet.
            Set bannerDisabled = SetConverters.toSet(mediatorConfig != null ? mediatorConfig.getBannerDisabledNetworks() : null);
            Set interDisabled = SetConverters.toSet(mediatorConfig != null ? mediatorConfig.getInterDisabledNetworks() : null);
            Set rewardedDisabled = SetConverters.toSet(mediatorConfig != null ? mediatorConfig.getRewardedDisabledNetworks() : null);
            String networkName3 = AdNetworkNames.applovinMax;
            List networks3;
            Object networkList3;
            // A fourth identical search, used only for the creative-debugger flag.
            if (ads != null && (networks3 = ads.getNetworks()) != null) {
                Iterable iterable = (Iterable) networks3;
                ArrayList filtered3 = new ArrayList<>();
                networkList3 = filtered3;
                for (Object item3 : iterable) {
                    if (item3 instanceof MaxConfigDto) {
                        filtered3.add(item3);
                    }
                }
            } else {
                networkList3 = null;
            }
            Iterator iterator3 = ((Iterable) (networkList3 == null ? emptyList : networkList3)).iterator();
            Object item3;
            do {
                if (!iterator3.hasNext()) {
                    item3 = null;
                    break;
                }
                item3 = iterator3.next();
            } while (!LogUtils.equalsLocale(LogUtils.getKey((ServerItemType) item3), Locale.ROOT, networkName3));
            MaxConfigDto maxConfig3 = (MaxConfigDto) (ServerItemType) item3;
            // The creative-debugger flag passes false as isFlagSet's first argument, unlike the
            // true used for the enabled flags above.
            boolean selectiveInit = ConfigValues.isFlagSet(false, maxConfig3 != null ? maxConfig3.getCreativeDebuggerEnabled() : null);
            // On this path the same NetworkSettings object serves as both holder and consentConfig
            // for every section builder, while levelPlayConfig comes separately from
            // collectConsent.
            NetworkSettings settings2 = new NetworkSettings(anyEnabled, primary, secondary, tertiary, extraParams, bannerDisabled, interDisabled, rewardedDisabled, selectiveInit);
            holder = settings2;
            levelPlayConfig = host.collectConsent(ads, true);
            consentConfig = settings2;
        } else {
            // Any settings value other than the two singleton instances ends the build here:
            // io.bidmachine.g.a() is called and null returned, so callers of buildConfig must
            // handle a null result.
            if (!Intrinsics.areEqual(settings, FallbackSettings.instance)) {
                io.bidmachine.g.a();
                return null;
            }
            // On the fallback path the collectConsent result serves as both levelPlayConfig and
            // consentConfig, and holder is a fresh MaxAdapterConfig.
            levelPlayConfig = host.collectConsent(ads, false);
            consentConfig = levelPlayConfig;
            holder = new MaxAdapterConfig();
        }
        // getClass() only dereferences the field; buildSection is called statically with ads,
        // consentConfig and a section name.
        this.adUnitBuilder.getClass();
        String defaultName = AdNetworkNames.admob;
        // The default AdMob section is always built under AdNetworkNames.admob, whether or not the
        // response lists any AdMob entries.
        AdMobSection sectionName = AdUnitBuilder.buildSection(ads, consentConfig, defaultName);
        List networks4;
        Object networkList4;
        if (ads != null && (networks4 = ads.getNetworks()) != null) {
            Iterable iterable = (Iterable) networks4;
            ArrayList filtered4 = new ArrayList<>();
            networkList4 = filtered4;
            for (Object item4 : iterable) {
                if (item4 instanceof AdMobConfigDto) {
                    filtered4.add(item4);
                }
            }
        } else {
            networkList4 = null;
        }
        // Names come from every AdMobConfigDto entry's key, lowercased with Locale.ROOT, in list
        // order.
        Iterable iterable = (Iterable) (networkList4 == null ? emptyList : networkList4);
        int sectionCount = CollectionUtils.collectionSizeOrDefault(iterable, 10);
        ArrayList names = new ArrayList<>(sectionCount);
        for (ServerItemType s : (Iterable<ServerItemType>) iterable) {
            String s1 = LogUtils.getKey(s).toLowerCase(Locale.ROOT);
            s1.getClass();
            names.add(new SectionName(s1));
        }
        // Section names in order of first appearance; duplicates are reported and the default section is built separately
        List distinct = CollectionExtensions.toList(CollectionExtensions.toLinkedSet(names));
        Object fallback;
        // A size mismatch means at least one lowercased key repeated. Only a warning is logged,
        // and the linked set has already dropped the later copies.
        if (distinct.size() != names.size()) {
            Logger2 logger = ConfigLoggers.logger;
            Level level = Level.WARNING;
            level.getClass();
            // fallback holds the shared empty collection on both branches; every later block uses
            // it in place of a missing network list and as its skipped result.
            fallback = emptyList;
            if (logger.enabled) {
                logger.javaLogger.log(level,
                        "networks: duplicate sections " + CollectionExtensions.minusAll(names, (Iterable) CollectionExtensions.toSet((Iterable) distinct))
                        + ", first one is used");
            }
        } else {
            fallback = emptyList;
        }
        Object chosen;
        // Extras are skipped when names exist but none equals the default name. With D as the
        // default name, keys [x, y] give no extra AdMob sections, while [D, x] gives one extra
        // section x.
        if (!((Collection) distinct).isEmpty() && !distinct.contains(new SectionName(defaultName))) {
            Logger2 logger = ConfigLoggers.logger;
            Level level = Level.WARNING;
            level.getClass();
            if (logger.enabled) {
                logger.javaLogger.log(level, "networks: " + distinct + " without " + defaultName + " section, skipped");
            }
            chosen = fallback;
        } else {
            // When the list is empty or contains the default name, minusElement drops that name
            // and leaves only the extra names; an empty list stays empty.
            chosen = CollectionExtensions.minusElement((Iterable) distinct, new SectionName(defaultName));
        }
        Iterable sectionIterable = (Iterable) chosen;
        int sectionCount1 = CollectionUtils.collectionSizeOrDefault(sectionIterable, 10);
        ArrayList sections = new ArrayList<>(sectionCount1);
        // Each extra section goes through the same static builder as the default and differs only
        // in its section name.
        for (SectionName section : (Iterable<SectionName>) sectionIterable) {
            sections.add(AdUnitBuilder.buildSection(ads, consentConfig, section.value));
        }
        // Pairs the default section with its extras; the map merge later reads configs and
        // defaultConfig from these groups.
        NetworkConfigs baseConfigs = new NetworkConfigs(sectionName, sections);
        this.priceBuilder.getClass();
        String amazonName = AdNetworkNames.amazonHb;
        // Amazon follows the AdMob pattern, with FloatAdConfigDto entries and
        // TypeDispatcher.buildBidResponse as the builder.
        BidResponseHolder amazonResponse = TypeDispatcher.buildBidResponse(ads, consentConfig, amazonName);
        List networks5;
        Object networkList5;
        if (ads != null && (networks5 = ads.getNetworks()) != null) {
            Iterable iterable2 = (Iterable) networks5;
            ArrayList filtered5 = new ArrayList<>();
            networkList5 = filtered5;
            for (Object item5 : iterable2) {
                if (item5 instanceof FloatAdConfigDto) {
                    filtered5.add(item5);
                }
            }
        } else {
            networkList5 = null;
        }
        // From here a missing network list falls back to fallback rather than emptyList; both hold
        // the same empty collection at this point.
        Iterable iterable2 = (Iterable) (networkList5 == null ? fallback : networkList5);
        int sectionCount2 = CollectionUtils.collectionSizeOrDefault(iterable2, 10);
        ArrayList names2 = new ArrayList<>(sectionCount2);
        for (ServerItemType s : (Iterable<ServerItemType>) iterable2) {
            String s1 = LogUtils.getKey(s).toLowerCase(Locale.ROOT);
            s1.getClass();
            names2.add(new SectionName(s1));
        }
        List distinct2 = CollectionExtensions.toList(CollectionExtensions.toLinkedSet(names2));
        // Same duplicate check as for AdMob, applied to the lowercased FloatAdConfigDto keys.
        if (distinct2.size() != names2.size()) {
            Logger2 logger = ConfigLoggers.logger;
            Level level = Level.WARNING;
            level.getClass();
            if (logger.enabled) {
                logger.javaLogger.log(level,
                        "networks: duplicate sections " + CollectionExtensions.minusAll(names2, (Iterable) CollectionExtensions.toSet((Iterable) distinct2))
                        + ", first one is used");
            }
        }
        Object chosen2;
        // Without the AdNetworkNames.amazonHb name among the keys, chosen2 is the empty fallback
        // and only the default Amazon section remains.
        if (!((Collection) distinct2).isEmpty() && !distinct2.contains(new SectionName(amazonName))) {
            Logger2 logger = ConfigLoggers.logger;
            Level level = Level.WARNING;
            level.getClass();
            if (logger.enabled) {
                logger.javaLogger.log(level, "networks: " + distinct2 + " without " + amazonName + " section, skipped");
            }
            chosen2 = fallback;
        } else {
            chosen2 = CollectionExtensions.minusElement((Iterable) distinct2, new SectionName(amazonName));
        }
        Iterable amazonIterable = (Iterable) chosen2;
        int sectionCount3 = CollectionUtils.collectionSizeOrDefault(amazonIterable, 10);
        ArrayList amazonSections = new ArrayList<>(sectionCount3);
        for (SectionName section : (Iterable<SectionName>) amazonIterable) {
            amazonSections.add(TypeDispatcher.buildBidResponse(ads, consentConfig, section.value));
        }
        NetworkConfigs amazonConfigs = new NetworkConfigs(amazonResponse, amazonSections);
        this.timeoutBuilder.getClass();
        String bidMachineName = AdNetworkNames.bidmachine;
        // BidMachine uses BidMachineConfigDto entries and ByteConverter.buildBidTimeout, with the
        // same duplicate and missing-default checks.
        BidTimeout bidTimeout = ByteConverter.buildBidTimeout(ads, consentConfig, bidMachineName);
        List networks6;
        Object networkList6;
        if (ads != null && (networks6 = ads.getNetworks()) != null) {
            Iterable iterable4 = (Iterable) networks6;
            ArrayList filtered6 = new ArrayList<>();
            networkList6 = filtered6;
            for (Object item6 : iterable4) {
                if (item6 instanceof BidMachineConfigDto) {
                    filtered6.add(item6);
                }
            }
        } else {
            networkList6 = null;
        }
        Iterable iterable4 = (Iterable) (networkList6 == null ? fallback : networkList6);
        int sectionCount4 = CollectionUtils.collectionSizeOrDefault(iterable4, 10);
        ArrayList names4 = new ArrayList<>(sectionCount4);
        for (ServerItemType s : (Iterable<ServerItemType>) iterable4) {
            String s1 = LogUtils.getKey(s).toLowerCase(Locale.ROOT);
            s1.getClass();
            names4.add(new SectionName(s1));
        }
        List distinct4 = CollectionExtensions.toList(CollectionExtensions.toLinkedSet(names4));
        if (distinct4.size() != names4.size()) {
            Logger2 logger = ConfigLoggers.logger;
            Level level = Level.WARNING;
            level.getClass();
            if (logger.enabled) {
                logger.javaLogger.log(level,
                        "networks: duplicate sections " + CollectionExtensions.minusAll(names4, (Iterable) CollectionExtensions.toSet((Iterable) distinct4))
                        + ", first one is used");
            }
        }
        Object chosen4;
        // For example, BidMachine keys [p, q] without the default name log a warning and leave
        // bidSections empty.
        if (!((Collection) distinct4).isEmpty() && !distinct4.contains(new SectionName(bidMachineName))) {
            Logger2 logger = ConfigLoggers.logger;
            Level level = Level.WARNING;
            level.getClass();
            if (logger.enabled) {
                logger.javaLogger.log(level, "networks: " + distinct4 + " without " + bidMachineName + " section, skipped");
            }
            chosen4 = fallback;
        } else {
            chosen4 = CollectionExtensions.minusElement((Iterable) distinct4, new SectionName(bidMachineName));
        }
        Iterable bidIterable = (Iterable) chosen4;
        int sectionCount5 = CollectionUtils.collectionSizeOrDefault(bidIterable, 10);
        ArrayList bidSections = new ArrayList<>(sectionCount5);
        for (SectionName section : (Iterable<SectionName>) bidIterable) {
            bidSections.add(ByteConverter.buildBidTimeout(ads, consentConfig, section.value));
        }
        NetworkConfigs bidConfigs = new NetworkConfigs(bidTimeout, bidSections);
        this.dataBuilder.getClass();
        String googleName = AdNetworkNames.ironSource;
        // The default name here is AdNetworkNames.ironSource, while entries are filtered by
        // GoogleAdManagerConfigDto. Extras are built only when some lowercased entry key equals
        // that name.
        AdRequestConfig googleRequest = EventParamsBuilder.createAdConfig(ads, consentConfig, googleName);
        List networks7;
        Object networkList7;
        if (ads != null && (networks7 = ads.getNetworks()) != null) {
            Iterable iterable6 = (Iterable) networks7;
            ArrayList filtered7 = new ArrayList<>();
            networkList7 = filtered7;
            for (Object item7 : iterable6) {
                if (item7 instanceof GoogleAdManagerConfigDto) {
                    filtered7.add(item7);
                }
            }
        } else {
            networkList7 = null;
        }
        Iterable iterable6 = (Iterable) (networkList7 == null ? fallback : networkList7);
        int sectionCount6 = CollectionUtils.collectionSizeOrDefault(iterable6, 10);
        ArrayList names6 = new ArrayList<>(sectionCount6);
        for (ServerItemType s : (Iterable<ServerItemType>) iterable6) {
            String s1 = LogUtils.getKey(s).toLowerCase(Locale.ROOT);
            s1.getClass();
            names6.add(new SectionName(s1));
        }
        List distinct6 = CollectionExtensions.toList(CollectionExtensions.toLinkedSet(names6));
        if (distinct6.size() != names6.size()) {
            Logger2 logger = ConfigLoggers.logger;
            Level level = Level.WARNING;
            level.getClass();
            if (logger.enabled) {
                logger.javaLogger.log(level,
                        "networks: duplicate sections " + CollectionExtensions.minusAll(names6, (Iterable) CollectionExtensions.toSet((Iterable) distinct6))
                        + ", first one is used");
            }
        }
        Object chosen6;
        if (!((Collection) distinct6).isEmpty() && !distinct6.contains(new SectionName(googleName))) {
            Logger2 logger = ConfigLoggers.logger;
            Level level = Level.WARNING;
            level.getClass();
            if (logger.enabled) {
                logger.javaLogger.log(level, "networks: " + distinct6 + " without " + googleName + " section, skipped");
            }
            chosen6 = fallback;
        } else {
            chosen6 = CollectionExtensions.minusElement((Iterable) distinct6, new SectionName(googleName));
        }
        Iterable googleIterable = (Iterable) chosen6;
        int sectionCount7 = CollectionUtils.collectionSizeOrDefault(googleIterable, 10);
        ArrayList googleSections = new ArrayList<>(sectionCount7);
        for (SectionName section : (Iterable<SectionName>) googleIterable) {
            googleSections.add(EventParamsBuilder.createAdConfig(ads, consentConfig, section.value));
        }
        NetworkConfigs googleConfigs = new NetworkConfigs(googleRequest, googleSections);
        this.headerBuilder.getClass();
        String levelPlayName = AdNetworkNames.levelPlay;
        // LevelPlay matches LevelPlayConfigDto keys against AdNetworkNames.levelPlay and builds
        // each section with BidAdapterLoader.loadBidAdapters.
        BidAdapterSet levelPlayAdapters = BidAdapterLoader.loadBidAdapters(ads, consentConfig, levelPlayName);
        List networks8;
        Object networkList8;
        if (ads != null && (networks8 = ads.getNetworks()) != null) {
            Iterable iterable8 = (Iterable) networks8;
            ArrayList filtered8 = new ArrayList<>();
            networkList8 = filtered8;
            for (Object item8 : iterable8) {
                if (item8 instanceof LevelPlayConfigDto) {
                    filtered8.add(item8);
                }
            }
        } else {
            networkList8 = null;
        }
        Iterable iterable8 = (Iterable) (networkList8 == null ? fallback : networkList8);
        int sectionCount8 = CollectionUtils.collectionSizeOrDefault(iterable8, 10);
        ArrayList names8 = new ArrayList<>(sectionCount8);
        for (ServerItemType s : (Iterable<ServerItemType>) iterable8) {
            String s1 = LogUtils.getKey(s).toLowerCase(Locale.ROOT);
            s1.getClass();
            names8.add(new SectionName(s1));
        }
        List distinct8 = CollectionExtensions.toList(CollectionExtensions.toLinkedSet(names8));
        if (distinct8.size() != names8.size()) {
            Logger2 logger = ConfigLoggers.logger;
            Level level = Level.WARNING;
            level.getClass();
            if (logger.enabled) {
                logger.javaLogger.log(level,
                        "networks: duplicate sections " + CollectionExtensions.minusAll(names8, (Iterable) CollectionExtensions.toSet((Iterable) distinct8))
                        + ", first one is used");
            }
        }
        Object chosen8;
        // Same skip rule as above: any LevelPlay keys without the default name leave only the
        // default adapter set.
        if (!((Collection) distinct8).isEmpty() && !distinct8.contains(new SectionName(levelPlayName))) {
            Logger2 logger = ConfigLoggers.logger;
            Level level = Level.WARNING;
            level.getClass();
            if (logger.enabled) {
                logger.javaLogger.log(level, "networks: " + distinct8 + " without " + levelPlayName + " section, skipped");
            }
            chosen8 = fallback;
        } else {
            chosen8 = CollectionExtensions.minusElement((Iterable) distinct8, new SectionName(levelPlayName));
        }
        Iterable levelPlayIterable = (Iterable) chosen8;
        int sectionCount9 = CollectionUtils.collectionSizeOrDefault(levelPlayIterable, 10);
        ArrayList levelPlaySections = new ArrayList<>(sectionCount9);
        for (SectionName section : (Iterable<SectionName>) levelPlayIterable) {
            levelPlaySections.add(BidAdapterLoader.loadBidAdapters(ads, consentConfig, section.value));
        }
        NetworkConfigs levelPlayConfigs = new NetworkConfigs(levelPlayAdapters, levelPlaySections);
        this.paramBuilder.getClass();
        String inMobiName = AdNetworkNames.inmobi;
        // InMobi sections come from ConsentMigrator.createBitSetConfig, which again receives
        // consentConfig and the section name.
        ConsentConfig inMobiConsent = ConsentMigrator.createBitSetConfig(ads, consentConfig, inMobiName);
        List networks9;
        Object networkList9;
        if (ads != null && (networks9 = ads.getNetworks()) != null) {
            Iterable iterable10 = (Iterable) networks9;
            ArrayList filtered9 = new ArrayList<>();
            networkList9 = filtered9;
            for (Object item9 : iterable10) {
                if (item9 instanceof InMobiConfigDto) {
                    filtered9.add(item9);
                }
            }
        } else {
            networkList9 = null;
        }
        Iterable iterable10 = (Iterable) (networkList9 == null ? fallback : networkList9);
        int sectionCount10 = CollectionUtils.collectionSizeOrDefault(iterable10, 10);
        ArrayList names10 = new ArrayList<>(sectionCount10);
        for (ServerItemType s : (Iterable<ServerItemType>) iterable10) {
            String s1 = LogUtils.getKey(s).toLowerCase(Locale.ROOT);
            s1.getClass();
            names10.add(new SectionName(s1));
        }
        List distinct10 = CollectionExtensions.toList(CollectionExtensions.toLinkedSet(names10));
        if (distinct10.size() != names10.size()) {
            Logger2 logger = ConfigLoggers.logger;
            Level level = Level.WARNING;
            level.getClass();
            if (logger.enabled) {
                logger.javaLogger.log(level,
                        "networks: duplicate sections " + CollectionExtensions.minusAll(names10, (Iterable) CollectionExtensions.toSet((Iterable) distinct10))
                        + ", first one is used");
            }
        }
        Object chosen10;
        if (!((Collection) distinct10).isEmpty() && !distinct10.contains(new SectionName(inMobiName))) {
            Logger2 logger = ConfigLoggers.logger;
            Level level = Level.WARNING;
            level.getClass();
            if (logger.enabled) {
                logger.javaLogger.log(level, "networks: " + distinct10 + " without " + inMobiName + " section, skipped");
            }
            chosen10 = fallback;
        } else {
            chosen10 = CollectionExtensions.minusElement((Iterable) distinct10, new SectionName(inMobiName));
        }
        Iterable inMobiIterable = (Iterable) chosen10;
        int sectionCount11 = CollectionUtils.collectionSizeOrDefault(inMobiIterable, 10);
        ArrayList inMobiSections = new ArrayList<>(sectionCount11);
        for (SectionName section : (Iterable<SectionName>) inMobiIterable) {
            inMobiSections.add(ConsentMigrator.createBitSetConfig(ads, consentConfig, section.value));
        }
        NetworkConfigs inMobiConfigs = new NetworkConfigs(inMobiConsent, inMobiSections);
        this.sessionBuilder.getClass();
        String liftOffName = AdNetworkNames.liftoff;
        // Unlike the other per-network builders, buildWaitConfig receives only ads and the section
        // name, not consentConfig.
        WaitConfig liftOffWait = ByteConverter.buildWaitConfig(ads, liftOffName);
        List networks11;
        Object networkList11;
        if (ads != null && (networks11 = ads.getNetworks()) != null) {
            Iterable iterable12 = (Iterable) networks11;
            ArrayList filtered11 = new ArrayList<>();
            networkList11 = filtered11;
            for (Object item11 : iterable12) {
                if (item11 instanceof LiftOffConfigDto) {
                    filtered11.add(item11);
                }
            }
        } else {
            networkList11 = null;
        }
        Iterable iterable12 = (Iterable) (networkList11 == null ? fallback : networkList11);
        int sectionCount12 = CollectionUtils.collectionSizeOrDefault(iterable12, 10);
        ArrayList names12 = new ArrayList<>(sectionCount12);
        for (ServerItemType s : (Iterable<ServerItemType>) iterable12) {
            String s1 = LogUtils.getKey(s).toLowerCase(Locale.ROOT);
            s1.getClass();
            names12.add(new SectionName(s1));
        }
        List distinct12 = CollectionExtensions.toList(CollectionExtensions.toLinkedSet(names12));
        if (distinct12.size() != names12.size()) {
            Logger2 logger = ConfigLoggers.logger;
            Level level = Level.WARNING;
            level.getClass();
            if (logger.enabled) {
                logger.javaLogger.log(level,
                        "networks: duplicate sections " + CollectionExtensions.minusAll(names12, (Iterable) CollectionExtensions.toSet((Iterable) distinct12))
                        + ", first one is used");
            }
        }
        Object chosen12;
        // LiftOffConfigDto keys without the AdNetworkNames.liftoff name yield no extra wait
        // configs.
        if (!((Collection) distinct12).isEmpty() && !distinct12.contains(new SectionName(liftOffName))) {
            Logger2 logger = ConfigLoggers.logger;
            Level level = Level.WARNING;
            level.getClass();
            if (logger.enabled) {
                logger.javaLogger.log(level, "networks: " + distinct12 + " without " + liftOffName + " section, skipped");
            }
            chosen12 = fallback;
        } else {
            chosen12 = CollectionExtensions.minusElement((Iterable) distinct12, new SectionName(liftOffName));
        }
        Iterable liftOffIterable = (Iterable) chosen12;
        int sectionCount13 = CollectionUtils.collectionSizeOrDefault(liftOffIterable, 10);
        ArrayList liftOffSections = new ArrayList<>(sectionCount13);
        for (SectionName section : (Iterable<SectionName>) liftOffIterable) {
            liftOffSections.add(ByteConverter.buildWaitConfig(ads, section.value));
        }
        NetworkConfigs liftOffConfigs = new NetworkConfigs(liftOffWait, liftOffSections);
        this.ratingBuilder.getClass();
        String verveName = AdNetworkNames.verve;
        // Verve sections are matched against PangleConfigDto entries but are named with
        // AdNetworkNames.verve.
        FirstPartyConfig verveConfig = EventLog.buildFirstParty(ads, consentConfig, verveName);
        List networks13;
        Object networkList13;
        if (ads != null && (networks13 = ads.getNetworks()) != null) {
            Iterable iterable14 = (Iterable) networks13;
            ArrayList filtered13 = new ArrayList<>();
            networkList13 = filtered13;
            for (Object item13 : iterable14) {
                if (item13 instanceof PangleConfigDto) {
                    filtered13.add(item13);
                }
            }
        } else {
            networkList13 = null;
        }
        Iterable iterable14 = (Iterable) (networkList13 == null ? fallback : networkList13);
        int sectionCount14 = CollectionUtils.collectionSizeOrDefault(iterable14, 10);
        ArrayList names14 = new ArrayList<>(sectionCount14);
        for (ServerItemType s : (Iterable<ServerItemType>) iterable14) {
            String s1 = LogUtils.getKey(s).toLowerCase(Locale.ROOT);
            s1.getClass();
            names14.add(new SectionName(s1));
        }
        List distinct14 = CollectionExtensions.toList(CollectionExtensions.toLinkedSet(names14));
        if (distinct14.size() != names14.size()) {
            Logger2 logger = ConfigLoggers.logger;
            Level level = Level.WARNING;
            level.getClass();
            if (logger.enabled) {
                logger.javaLogger.log(level,
                        "networks: duplicate sections " + CollectionExtensions.minusAll(names14, (Iterable) CollectionExtensions.toSet((Iterable) distinct14))
                        + ", first one is used");
            }
        }
        Object chosen14;
        if (!((Collection) distinct14).isEmpty() && !distinct14.contains(new SectionName(verveName))) {
            Logger2 logger = ConfigLoggers.logger;
            Level level = Level.WARNING;
            level.getClass();
            if (logger.enabled) {
                logger.javaLogger.log(level, "networks: " + distinct14 + " without " + verveName + " section, skipped");
            }
            chosen14 = fallback;
        } else {
            chosen14 = CollectionExtensions.minusElement((Iterable) distinct14, new SectionName(verveName));
        }
        Iterable verveIterable = (Iterable) chosen14;
        int sectionCount15 = CollectionUtils.collectionSizeOrDefault(verveIterable, 10);
        ArrayList verveSections = new ArrayList<>(sectionCount15);
        for (SectionName section : (Iterable<SectionName>) verveIterable) {
            verveSections.add(EventLog.buildFirstParty(ads, consentConfig, section.value));
        }
        NetworkConfigs verveConfigs = new NetworkConfigs(verveConfig, verveSections);
        this.ageBuilder.getClass();
        String metaName = AdNetworkNames.meta;
        MetaConfig metaConfig = MetaSectionBuilder.buildMetaConfig(ads, consentConfig, metaName);
        List networks16;
        Object networkList16;
        if (ads != null && (networks16 = ads.getNetworks()) != null) {
            Iterable iterable16 = (Iterable) networks16;
            ArrayList filtered16 = new ArrayList<>();
            networkList16 = filtered16;
            for (Object item16 : iterable16) {
                if (item16 instanceof MetaConfigDto) {
                    filtered16.add(item16);
                }
            }
        } else {
            networkList16 = null;
        }
        Iterable iterable16 = (Iterable) (networkList16 == null ? fallback : networkList16);
        int sectionCount16 = CollectionUtils.collectionSizeOrDefault(iterable16, 10);
        ArrayList names16 = new ArrayList<>(sectionCount16);
        for (ServerItemType s : (Iterable<ServerItemType>) iterable16) {
            String s1 = LogUtils.getKey(s).toLowerCase(Locale.ROOT);
            s1.getClass();
            names16.add(new SectionName(s1));
        }
        List distinct16 = CollectionExtensions.toList(CollectionExtensions.toLinkedSet(names16));
        if (distinct16.size() != names16.size()) {
            Logger2 logger = ConfigLoggers.logger;
            Level level = Level.WARNING;
            level.getClass();
            if (logger.enabled) {
                logger.javaLogger.log(level,
                        "networks: duplicate sections " + CollectionExtensions.minusAll(names16, (Iterable) CollectionExtensions.toSet((Iterable) distinct16))
                        + ", first one is used");
            }
        }
        // Meta has no separate chosen variable: fallback is reassigned only when the list is empty
        // or holds the meta name. Otherwise it stays the empty collection, so metaIterable is
        // empty whenever the default name is missing.
        if (!((Collection) distinct16).isEmpty() && !distinct16.contains(new SectionName(metaName))) {
            Logger2 logger = ConfigLoggers.logger;
            Level level = Level.WARNING;
            level.getClass();
            if (logger.enabled) {
                logger.javaLogger.log(level, "networks: " + distinct16 + " without " + metaName + " section, skipped");
            }
        } else {
            fallback = CollectionExtensions.minusElement((Iterable) distinct16, new SectionName(metaName));
        }
        Iterable metaIterable = (Iterable) fallback;
        int sectionCount17 = CollectionUtils.collectionSizeOrDefault(metaIterable, 10);
        ArrayList metaSections = new ArrayList<>(sectionCount17);
        for (SectionName section : (Iterable<SectionName>) metaIterable) {
            metaSections.add(MetaSectionBuilder.buildMetaConfig(ads, consentConfig, section.value));
        }
        // The array holds fourteen groups. liftOffConfigs is not among them, so its sections reach
        // the result only through the CacheEntryResult constructor and never enter resultMap.
        NetworkConfigs[] configArray = new NetworkConfigs[14];
        configArray[0] = baseConfigs;
        configArray[1] = amazonConfigs;
        configArray[2] = bidConfigs;
        NetworkConfigs metaConfigs = new NetworkConfigs(metaConfig, metaSections);
        this.bannerBuilder.getClass();
        // The remaining six groups come whole from static builders, each given only ads and
        // consentConfig. No duplicate or missing-default checks are applied to them here.
        NetworkConfigs bannerConfigs = EventLog.buildBaseSections(ads, consentConfig);
        this.videoBuilder.getClass();
        NetworkConfigs videoConfigs = FlowBuilderKt.buildNetworkSection(ads, consentConfig);
        this.audioBuilder.getClass();
        NetworkConfigs audioConfigs = MediationCodec.createAdSections(ads, consentConfig);
        this.mraidBuilder.getClass();
        NetworkConfigs mraidConfigs = MediationCodec.createMediationSections(ads, consentConfig);
        this.nativeBuilder.getClass();
        NetworkConfigs nativeConfigs = FlowBuilderKt.buildAltSections(ads, consentConfig);
        this.contextBuilder.getClass();
        NetworkConfigs contextConfigs = ContextSectionBuilder.buildSections(ads, consentConfig);
        configArray[3] = bannerConfigs;
        configArray[4] = googleConfigs;
        configArray[5] = levelPlayConfigs;
        configArray[6] = inMobiConfigs;
        configArray[7] = verveConfigs;
        configArray[8] = metaConfigs;
        configArray[9] = videoConfigs;
        configArray[10] = audioConfigs;
        configArray[11] = mraidConfigs;
        configArray[12] = nativeConfigs;
        configArray[13] = contextConfigs;
        // Flattens each group's configs list in array order, from base first to context last; this
        // order fixes the insertion order of the map below.
        Iterable allConfigs = (Iterable) CollectionFactory.listOf(configArray);
        ArrayList flattened = new ArrayList<>();
        for (NetworkConfigs configs : (Iterable<NetworkConfigs>) allConfigs) {
            CollectionsUtil.addAllTo(configs.configs, flattened);
        }
        int mapCapacity = CollectionCapacity.mapCapacity(CollectionUtils.collectionSizeOrDefault(flattened, 10));
        // The map capacity is derived from the flattened count, with a floor of 16.
        int initialCapacity = mapCapacity < 16 ? 16 : mapCapacity;
        Map entries = new LinkedHashMap<>(initialCapacity);
        int size = flattened.size();
        int index = 0;
        // A later entry with the same section name replaces the earlier value but keeps the
        // earlier position, because LinkedHashMap keeps the first insertion order. For example,
        // [a1, b, a2], where a1 and a2 are both named a, gives {a=a2, b=b}.
        while (index < size) {
            Object entry = flattened.get(index);
            index++;
            String key = ((AdWrapperConfig) entry).getSectionName();
            entries.put(new SectionName(key), entry);
        }
        // The AdNetworkNames.customDefault key always maps to the AdMob default section taken from
        // baseConfigs.
        String defaultSectionName = AdNetworkNames.customDefault;
        SectionName defaultKey = new SectionName(defaultSectionName);
        boolean empty = entries.isEmpty();
        AdWrapperConfig defaultWrapper = baseConfigs.defaultConfig;
        Map resultMap;
        // With no entries, an immutable singleton map holds just the default key. Otherwise a
        // LinkedHashMap copy receives it, replacing any existing value for that key in place or
        // appending it last.
        if (empty) {
            resultMap = Collections.singletonMap(defaultKey, defaultWrapper);
            resultMap.getClass();
        } else {
            LinkedHashMap copy = new LinkedHashMap<>(entries);
            resultMap = copy;
            copy.put(defaultKey, defaultWrapper);
        }
        // The three factories each receive the merged map, so every section contributed by the
        // fourteen groups is available to them by name.
        ConfigResult configResult = this.storeFactory.createConfigResult(ads, resultMap, consentConfig);
        InterstitialConfigImpl interstitialConfig = sessionFactory.resolve(ads, resultMap, consentConfig);
        PricingConfig requestConfig = pricingFactory.createPricingConfig(ads, resultMap, consentConfig);
        durationBuilder.getClass();
        // 30 is passed as the default to withDefault when reading analyticsEvents.getTimeout(); a
        // null ads or analytics block passes null as the value.
        Integer defaultTimeout = 30;
        AnalyticsEventsConfig analyticsEvents;
        if (ads != null) {
            analyticsEvents = ads.getAnalyticsEvents();
        } else {
            analyticsEvents = null;
        }
        int timeoutValue = ((Number) ConfigValues.withDefault(analyticsEvents != null ? analyticsEvents.getTimeout() : null, defaultTimeout, false, null, defaultTimeout, 14)).intValue();
        // The event names go through SetConverters.toSet, which receives null when there is no
        // analytics block.
        Set analyticsSet = SetConverters.toSet(analyticsEvents != null ? analyticsEvents.getEvents() : null);
        AnalyticsConfig analyticsConfig = new AnalyticsConfig(timeoutValue, analyticsSet);
        this.limitsBuilder.getClass();
        TestingConfigDto testing;
        Integer testingEnabled;
        Boolean testingFlag;
        // testingFlag stays null unless ads, its testing block and the enabled Integer are all
        // present; only then does ConfigValues.toBoolean convert the Integer.
        if (ads != null && (testing = ads.getTesting()) != null && (testingEnabled = testing.getEnabled()) != null) {
            testingFlag = ConfigValues.toBoolean(testingEnabled);
        } else {
            testingFlag = null;
        }
        TestingSettings testingSettings = new TestingSettings(testingFlag);
        // Every group is passed individually, including liftOffConfigs, alongside adsEnabled,
        // settings, holder, levelPlayConfig, the three factory results, the analytics config and
        // the testing settings.
        return new CacheEntryResult(adsEnabled, settings, holder, levelPlayConfig, baseConfigs, amazonConfigs, bidConfigs,
                googleConfigs, levelPlayConfigs, inMobiConfigs, liftOffConfigs, verveConfigs, metaConfigs, bannerConfigs,
                videoConfigs, nativeConfigs, audioConfigs, mraidConfigs, contextConfigs, configResult,
                interstitialConfig, requestConfig, analyticsConfig, testingSettings);
    }
}
