/*
 * Keeps an IAB TCF-style consent record in preferences for a status holder built on
 * ImpressionEvent. The constructor subscribes to the region store's pending region and stamps the
 * CMP SDK id, SDK version and policy version keys. applyConsentState writes vendor list state,
 * partner consents and the status. buildConsentSnapshot and getPartnerConsent read these back for
 * statePair, and saveConsent turns the stored bit sets into the IABTCF string keys.
 * parseSectionIds splits a GPP string into sections keyed by section id, and buildVendorListFlow
 * builds a stream over the stored vendor list versions.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class CoroutineScopeProvider extends ImpressionEvent {
    /**
     * Main settings store. Every consent read and write in this class goes through it, except the
     * vendor list version that buildVendorListFlow observes.
     */
    public final GdprConsentSettings consentSettings;
    /**
     * Read only in buildVendorListFlow, where its vendorListVersion entry is observed.
     */
    public final GdprConsentSettings secondarySettings;
    public final AsyncKt vendorList;
    /**
     * Its state is read in applyConsentState as the list of PurposeEntry items that get mapped
     * into IAB partner consent.
     */
    public final MultiPurposeHelper multiPurposeHelper;
    public final ConsentStatus consentStatus;
    public final ConsentMigrator migrator;
    public final String logTag;
    /**
     * Maps the string ids "2" and "6" to the preference keys that hold the TC string and the US
     * privacy string.
     */
    public final Map keyMap;

    public CoroutineScopeProvider(
        GdprConsentSettings settings,
        GdprConsentSettings secondarySettings,
        Clock2 clock,
        ConsentRegionStore regionStore,
        AsyncKt asyncKt,
        MultiPurposeHelper multiPurposeHelper
    ) {
        super(settings, clock);
        this.consentSettings = settings;
        this.secondarySettings = secondarySettings;
        this.vendorList = asyncKt;
        this.multiPurposeHelper = multiPurposeHelper;
        this.consentStatus = ConsentStatus.DEFAULT;
        this.migrator = ConsentMigrator.consentMarker;

        this.logTag = AbstractConfig.format("[", CoroutineScopeProvider.class.getSimpleName(), "]");

        // Hooks a ConsentDecisionHandler bound to this provider onto the region store's pending
        // region observable, using the default stream callbacks; the subscription result is not
        // kept.
        BaseObservable previousDetectedCountry = regionStore.pendingRegion;
        ConsentDecisionHandler notifyAction = new ConsentDecisionHandler(this, (byte) 0);
        ConsentListener onDetectFailure = new ConsentListener(notifyAction, (byte) 5);
        new ValueObservable(previousDetectedCountry, onDetectFailure, (byte) 0)
            .subscribe(StreamDefaults.onNext, StreamDefaults.onError, StreamDefaults.onComplete);

        // Each of the three IAB integer keys is written only when it is missing or differs, so a
        // matching stored value causes no write. saveConsent later rewrites all three
        // unconditionally.
        Integer sdkId = settings.getIntValue("IABTCF_CmpSdkID");
        if (sdkId == null || sdkId != 350) {
            settings.setIntValue(350, "IABTCF_CmpSdkID");
        }

        Integer sdkVersion = settings.getIntValue("IABTCF_CmpSdkVersion");
        if (sdkVersion == null || sdkVersion != 380) {
            settings.setIntValue(380, "IABTCF_CmpSdkVersion");
        }

        Integer policyVersion = settings.getIntValue("IABTCF_PolicyVersion");
        if (policyVersion == null || policyVersion != 5) {
            settings.setIntValue(5, "IABTCF_PolicyVersion");
        }

        this.keyMap = MapsKt.mapOf(
            new Pair2("2", "IABTCF_TCString"),
            new Pair2("6", "IABUSPrivacy_String")
        );
    }

    /**
     * Bundles the current status with a CrashConfig of the stored vendor list state and partner
     * consent. Either of the last two is null when nothing is stored.
     */
    public static final Pair2 statePair(CoroutineScopeProvider provider) {
        return new Pair2(
            (SessionConfig) provider.getStatus(),
            new CrashConfig(
                provider.buildConsentSnapshot(),
                provider.getPartnerConsent()
            )
        );
    }

    /**
     * Builds the same result as statePair; the Boolean argument is not read.
     */
    public static final Pair2 statePairOnChange(CoroutineScopeProvider provider, Boolean ignored) {
        return new Pair2(
            (SessionConfig) provider.getStatus(),
            new CrashConfig(
                provider.buildConsentSnapshot(),
                provider.getPartnerConsent()
            )
        );
    }

    // Pairs each GPP section ID with its encoded section; returns null when either input is empty or the counts differ.
    public static Map parseSectionIds(String gppString, String gppSidValue) {
        // The both-empty case is tested first, so it logs its own code instead of a single-empty
        // code. For example, an empty SID with a non-empty string logs EMPTY_SID.
        GppErrorCode emptyCheck = gppString.length() == 0 && gppSidValue.length() == 0
            ? GppErrorCode.EMPTY_GPP_STRING_AND_SID
            : gppString.length() == 0
                ? GppErrorCode.EMPTY_GPP_STRING
                : gppSidValue.length() == 0
                    ? GppErrorCode.EMPTY_SID
                    : null;

        if (emptyCheck != null) {
            CoroutineError.logCode(emptyCheck.code);
            return null;
        }

        List sections = StringUtils.split(gppString, new String[]{"~"}, 0, 6);

        Collection supportedSections = (Collection) SdkLogHolder.getSections("3");

        // SID parts equal to "3" are dropped here before being combined with the sections listed
        // for "3".
        Iterable sidParts = StringUtils.split(gppSidValue, new String[]{"_"}, 0, 6);
        ArrayList sidFiltered = new ArrayList();
        for (Object element : sidParts) {
            String part = (String) element;
            if (!Intrinsics.areEqual(part, "3")) {
                sidFiltered.add(element);
            }
        }

        List resolvedSections = CollectionsKt.K0(sidFiltered, supportedSections);

        // Mismatched counts log "1001" when there are more encoded sections than ids and "1002"
        // when there are fewer. For example, "A~B~C" against two ids logs 1001 and returns null.
        boolean sizeMatch = sections.size() == resolvedSections.size();
        if (!sizeMatch) {
            String errorCode = sections.size() > resolvedSections.size() ? "1001" : "1002";
            CoroutineError.logError(errorCode);
            return null;
        }

        // Zips ids to sections in order, so the first id keys the first section; toMap keeps the
        // last section for a repeated id.
        return MapsKt.toMap(CollectionsKt.zip(resolvedSections, (Iterable) sections));
    }

    // Bits 2, 4, 8 and 16 of flags make the matching argument count as null.
    public static void applyConsentState(
        CoroutineScopeProvider provider,
        SessionConfig status,
        VendorList vendorList,
        VendorListState vendorListState,
        ConsentSnapshot partnerConsent,
        Map iabPartnerConsent,
        int flags
    ) {
        // For example, flags 6 nulls vendorList and vendorListState, so only partner consent, IAB
        // partner consent and the status are written.
        VendorList resolvedVendorList = (flags & 2) != 0 ? null : vendorList;
        VendorListState resolvedVendorListState = (flags & 4) != 0 ? null : vendorListState;
        ConsentSnapshot resolvedPartnerConsent = (flags & 8) != 0 ? null : partnerConsent;
        Map resolvedIabPartnerConsent = (flags & 16) != 0 ? null : iabPartnerConsent;

        GdprConsentSettings settings = provider.consentSettings;
        // Writes the four required bit sets plus the specification and version entries. Disclosed
        // vendors are written only when present, so a null leaves any earlier value stored.
        if (resolvedVendorListState != null) {
            settings.purposes().write(resolvedVendorListState.purposes);
            settings.legIntPurposes().write(resolvedVendorListState.legIntPurposes);
            settings.vendors().write(resolvedVendorListState.vendors);
            ByteBlob disclosed = resolvedVendorListState.disclosedVendors;
            if (disclosed != null) {
                ((PreferenceStorage) settings.disclosedVendorsStore.getValue()).write(disclosed);
            }
            settings.legIntVendors().write(resolvedVendorListState.legIntVendors);
            ((PreferenceMap)settings.preferenceMap).entry(2, "vendorListStateInfoSpecification").write(resolvedVendorListState.specificationVersion);
            ((PreferenceMap)settings.preferenceMap).entry(-1, "vendorListStateInfoVersion").write(resolvedVendorListState.version);
        }

        if (resolvedPartnerConsent != null) {
            PreferenceStorage boolStore = provider.consentSettings.boolPartnerConsent();
            Map values = resolvedPartnerConsent.values;
            boolStore.write(values);
        }

        if (resolvedIabPartnerConsent != null) {
            settings.iabPartnerConsent().write(resolvedIabPartnerConsent);
        }

        // This derived map is written to the same iabPartnerConsent store after the direct write
        // above. It is built only when both the vendor list and its state are given.
        if (resolvedVendorList != null && resolvedVendorListState != null) {
            PreferenceStorage iabStore = settings.iabPartnerConsent();
            List vendorDetails = (List)provider.multiPurposeHelper.state;
            List mappedEntries = new ArrayList();

            // Each PurposeEntry is matched by purposeId against the vendor list items' id. Entries
            // with no match add nothing to the map.
            for (PurposeEntry purposeEntry : (Iterable<PurposeEntry>) vendorDetails) {
                Pair2 pair = null;
                VendorDetails detail = null;
                for (Object entry : (Iterable) resolvedVendorList.items) {
                    if (((VendorDetails) entry).id == purposeEntry.purposeId) {
                        detail = (VendorDetails) entry;
                        break;
                    }
                }

                if (detail != null) {
                    String purposeId = purposeEntry.id;
                    int intId = purposeEntry.purposeId;
                    boolean included = resolvedVendorListState.vendors.contains(intId);
                    boolean legIncluded = resolvedVendorListState.legIntVendors.contains(intId);
                    int totalPurposeIds = detail.purposeIds.size();
                    // A vendor missing from vendors maps to false. One present with no purpose ids
                    // maps to true. Otherwise the value is whether it is in legIntVendors. For
                    // example, vendor 10 in vendors only, with two purpose ids, maps to false.
                    boolean allowed = included;
                    if (!allowed) {
                        legIncluded = false;
                    } else if (totalPurposeIds == 0) {
                        legIncluded = true;
                    }
                    pair = new Pair2(purposeId, legIncluded);
                }

                if (pair != null) {
                    mappedEntries.add(pair);
                }
            }

            iabStore.write(MapsKt.toMap(mappedEntries));
            // Mirrors the state into the IABTCF string keys, but only on this path, where both
            // inputs are non-null.
            provider.saveConsent(resolvedVendorListState);
        }

        // The status is set last and on every call, even when all flagged arguments are null.
        provider.setStatus(status);
    }

    @Override
    public final StatusValue getStatus() {
        return (SessionConfig) super.getStatus();
    }

    public final PendingResult buildVendorListFlow() {
        // An unknown status returns a source built around a BackgroundJob instead of the version
        // streams.
        if (this.getStatus() == SessionConfig.UNKNOWN) {
            return new ConsentSource(
                new BackgroundJob(this, (byte) 3),
                (byte) 3
            );
        }

        // The vendor list version comes from secondarySettings and the state version from
        // consentSettings. Both mapped streams are combined through a ConsentTransform before
        // reaching a ConsentDecisionHandler bound to this provider.
        ValueObservable vendorListVersion = ((PreferenceMap)this.secondarySettings.preferenceMap).entry(-1, "vendorListVersion").observe();
        ListenerAdapter2 streamId = new ListenerAdapter2(new VersionMapper((byte) 20), (byte) 21);
        MappedObservable vendorListVersionPlaceholder = new MappedObservable(vendorListVersion, streamId, (byte) 0);

        ValueObservable vendorListStateVersion = ((PreferenceMap)this.consentSettings.preferenceMap).entry(-1, "vendorListStateInfoVersion").observe();
        ListenerAdapter2 vendorListStateMapper = new ListenerAdapter2(new VersionMapper((byte) 17), (byte) 22);
        MappedObservable vendorListStateVersionPlaceholder = new MappedObservable(vendorListStateVersion, vendorListStateMapper, (byte) 0);

        ListenerAdapter2 stateMapper = new ListenerAdapter2(new ConsentTransform((byte) 0), (byte) 23);
        ConsentSource stateStream = new ConsentSource(
            Observables.combineLatest(vendorListVersionPlaceholder, vendorListStateVersionPlaceholder, stateMapper),
            (byte) 1
        );

        return new ConsentPipeline(
            stateStream,
            new ListenerAdapter2(new ConsentDecisionHandler(this, (byte) 1), (byte) 24),
            (byte) 1
        );
    }

    public final ConsentSnapshot getPartnerConsent() {
        // Returns null rather than an empty snapshot when the partner consent key has never been
        // written.
        if (this.consentSettings.boolPartnerConsent().exists()) {
            Map partnerConsent = (Map)this.consentSettings.boolPartnerConsent().read();
            return new ConsentSnapshot(partnerConsent);
        }
        return null;
    }

    public final boolean isEnabled() {
        // Only a stored value of exactly 1 counts as enabled.
        return ((Number)this.consentSettings.gdprApplies.read()).intValue() == 1;
    }

    public final VendorListState buildConsentSnapshot() {
        int version = ((Number)((PreferenceMap)this.consentSettings.preferenceMap).entry(-1, "vendorListStateInfoVersion").read()).intValue();
        int specVersion = ((Number)((PreferenceMap)this.consentSettings.preferenceMap).entry(2, "vendorListStateInfoSpecification").read()).intValue();

        PreferenceStorage purposesStore = this.consentSettings.purposes();
        PreferenceStorage legIntPurposesStore = this.consentSettings.legIntPurposes();
        PreferenceStorage vendorsStore = this.consentSettings.vendors();
        PreferenceStorage legIntVendorsStore = this.consentSettings.legIntVendors();

        // A version of -1 or any missing required store makes the whole snapshot null rather than
        // partly filled; disclosed vendors alone are optional.
        if (version == -1 || !purposesStore.exists() || !legIntPurposesStore.exists() || !vendorsStore.exists() || !legIntVendorsStore.exists()) {
            return null;
        }

        ByteBlob purposes = (ByteBlob)purposesStore.read();
        ByteBlob legIntPurposes = (ByteBlob)legIntPurposesStore.read();
        ByteBlob vendors = (ByteBlob)vendorsStore.read();
        PreferenceMap preferences = (PreferenceMap)this.consentSettings.preferenceMap;
        TaggedHolder2 holder = (TaggedHolder2)preferences.holder;
        String disclosedKey = preferences.resolveKey("disclosedVendors");
        // Presence is tested on the raw SharedPreferences with the resolved key, so
        // disclosedVendors is null when it was never stored.
        ByteBlob disclosedVendors = ((SharedPreferences) holder.sharedPreferences).contains(disclosedKey)
            ? (ByteBlob)((PreferenceStorage) this.consentSettings.disclosedVendorsStore.getValue()).read()
            : null;
        ByteBlob legIntVendors = (ByteBlob)legIntVendorsStore.read();

        return new VendorListState(specVersion, version, purposes, legIntPurposes, vendors, disclosedVendors, legIntVendors);
    }

    public final void notifyConsentModified() {
        LoggerConfig config = SyncLogger.config;
        Level level = Level.FINE;
        if (config.enabled) {
            Logger logger = config.logger;
            LogHelper.log(this.logTag, " notifyConsentModifyAction", logger, level);
        }
        // Stamps the wall-clock time in milliseconds. The log line is emitted only when the shared
        // logger config is enabled.
        this.consentSettings.lastUpdated().write(System.currentTimeMillis());
    }

    public final void saveConsent(VendorListState vendorState) {
        GdprConsentSettings settings = this.consentSettings;
        settings.setIntValue(350, "IABTCF_CmpSdkID");
        settings.setIntValue(380, "IABTCF_CmpSdkVersion");
        settings.setIntValue(5, "IABTCF_PolicyVersion");

        // Each bit set is stored in string form under its matching IABTCF key. Disclosed vendors
        // are skipped when null, which leaves any earlier value in place.
        String vendorsBits = AdHelper.bitSetToString(vendorState.vendors);
        settings.prefs.getStringCampaignStore("IABTCF_VendorConsents").write(vendorsBits);

        ByteBlob disclosedVendors = vendorState.disclosedVendors;
        if (disclosedVendors != null) {
            String disclosedBits = AdHelper.bitSetToString(disclosedVendors);
            settings.prefs.getStringCampaignStore("IABTCF_DisclosedVendors").write(disclosedBits);
        }

        String legIntBits = AdHelper.bitSetToString(vendorState.legIntVendors);
        settings.prefs.getStringCampaignStore("IABTCF_VendorLegitimateInterests").write(legIntBits);

        String purposesBits = AdHelper.bitSetToString(vendorState.purposes);
        settings.prefs.getStringCampaignStore("IABTCF_PurposeConsents").write(purposesBits);

        String legIntPurposesBits = AdHelper.bitSetToString(vendorState.legIntPurposes);
        settings.prefs.getStringCampaignStore("IABTCF_PurposeLegitimateInterests").write(legIntPurposesBits);
    }

    public final void saveValue(String key, String value) {
        LoggerConfig config = SyncLogger.config;
        Level level = Level.INFO;
        if (config.enabled) {
            // Logging happens before the blank-key check, so a blank key is still logged even
            // though nothing is saved.
            config.logger.log(level, this.logTag + " Save " + key + " -> " + value);
        }
        GdprConsentSettings settings = this.consentSettings;
        if (StringUtils.isBlank(key)) {
            return;
        }
        // The value is trimmed before storing; the key is used as given.
        settings.prefs.getStringCampaignStore(key).write(StringUtils.trim(value).toString());
    }
}
