/*
 * Holds the consent region, its source and the server's vendor list version and specification as
 * preferences, with defaults UNKNOWN, MANUAL, -1 and 2. It also exposes the region as a stream.
 * The constructor opens every preference before deriving pendingRegion from the region preference.
 * buildRegionFlow chains a background job with two provider handler stages for callers to run.
 */
package unnamed;

public final class ConsentRegionStore {
    public final IntPreference subject;

    public final AdScope storage;
    public final GdprConsentSettings cache;
    public final GdprOptInPreference networkClient;

    public final FirebaseIdProvider timeProvider;
    public final ConsentResponseParser config;

    public final LazyHolder lazyOptions;

    public final PreferenceStorage regionState;
    public final PreferenceStorage regionSourceState;

    public final PreferenceStorage serverVersionState;

    public final PreferenceStorage serverSpecState;

    public final SettingsStore regionOptions;

    public boolean initialized;

    public final ToFlowMapper pendingRegion;
    public final DataSource2 vendorListCache;

    public ConsentRegionStore(AdScope storage, PrefsHolder prefsHolder, GdprConsentSettings cache, GdprOptInPreference networkClient, FirebaseIdProvider timeProvider, ConsentResponseParser config) {
        this.storage = storage;
        this.cache = cache;
        this.networkClient = networkClient;
        this.timeProvider = timeProvider;
        this.config = config;

        this.subject = new IntPreference((byte) 0);


        final PrefsWrapper prefs = prefsHolder.prefs;

        this.regionState = prefs.getEnumPreference(
                "region",
                ConsentRegion.UNKNOWN,
                new ConsentRegionKeyBuilder((byte) 12)
        );

        this.regionSourceState = prefs.getEnumPreference(
                "region_source",
                RegionSource.MANUAL,
                new RegionSourceKeyBuilder((byte) 12)
        );

        // -1 is the value read before any server version is stored; VendorListRepository compares
        // stored list versions against this value.
        this.serverVersionState = prefs.getPreference(-1, "serverGdprVendorListVersion");
        this.serverSpecState = prefs.getPreference(2, "serverGdprVendorListSpecification");
        this.vendorListCache = new DataSource2();
        // This must come after regionState is assigned, since it observes that preference.
        // VendorListRepository folds its region changes into a scan.
        this.pendingRegion = new ToFlowMapper(regionState.observe(), (byte) 0);
        this.lazyOptions = new LazyHolder(new SettingsStoreFactory((byte) 19));
        // Reading the lazy value here creates the SettingsStore during construction rather than on
        // first use.
        this.regionOptions = (SettingsStore)this.lazyOptions.getValue();
    }

    public final ConsentRegion getRegion() {
        return (ConsentRegion)this.regionState.get();
    }

    public final RegionSource getRegionSource() {
        return (RegionSource)this.regionSourceState.get();
    }

    /**
     * Each call builds a new chain. The BackgroundJob stage is innermost, wrapped first by the
     * kind 0 handler and then by the kind 1 handler.
     */
    public final SourceStage buildRegionFlow() {
        return new SourceStage(
                new SourceStage(
                        new AdapterStage(new BackgroundJob(this, (byte) 0), (byte) 3),
                        new RecycleHolder(new AppliesProviderHandler(this, (byte) 0), (byte) 12),
                        (byte) 0),
                new RecycleHolder(new AppliesProviderHandler(this, (byte) 1), (byte) 13),
                (byte) 0);
    }


}
