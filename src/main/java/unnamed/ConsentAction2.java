/*
 * Implements a family of consent functions over one ConsentManager2, and the id byte given at
 * construction picks which one. Each invoke call switches on id. It then either computes a value
 * from the manager's consent controllers or performs a side effect and returns Unit. Case 0 turns
 * a Boolean flag into a per-provider permission map, and case 1 wraps such a map into an
 * AnalyticsSnapshot. The remaining cases read consent state, send analytics events, or trigger ID
 * updates and rejection on the manager. All consent state is read from the manager, so one
 * instance is needed per behavior.
 */
package unnamed;

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

public final class ConsentAction2 implements Function1 {
    /**
     * Values 0 through 11 have their own case, and any other value runs the default branch.
     */
    public final byte id;
    public final ConsentManager2 manager;

    public ConsentAction2(ConsentManager2 consentManager2, byte b) {
        this.id = b;
        this.manager = consentManager2;
    }

    @Override
    public final Object invoke(Object obj) {
        ConsentManager2 consentManager2 = this.manager;
        Unit unit = Unit.INSTANCE;
        // Holds ApprovalStatus.UNKNOWN, which cases 0 and 7 compare with the GPP controller's
        // current status.
        ApprovalStatus approvalStatus = ApprovalStatus.UNKNOWN;
        switch (this.id) {
            case 0:
                OptInConsent optInState = (OptInConsent) consentManager2.optInConsent;
                PrivacyConsentState checkCompanion = (PrivacyConsentState) consentManager2.privacyConsent;
                // Case 0 expects a Boolean argument. A null argument throws when it is unboxed.
                Boolean bool2 = (Boolean) obj;
                boolean booleanValue = bool2.booleanValue();
                // The vendor-list path runs only when the flag is true and privacy consent is
                // granted. Otherwise control falls through to the opt-in fallback below.
                if (booleanValue) {
                    GppConsentController controller = (GppConsentController) consentManager2.gdprConsent;
                    if (checkCompanion.isGranted()) {
                        VendorListState vendorListState = controller.buildConsentSnapshot();
                        // This case applies when there is no vendor list yet, the check has
                        // passed, and GPP status is not UNKNOWN. It returns AnalyticsPending
                        // instead of a map built without vendor data.
                        if (vendorListState == null && consentManager2.isCheckPassed() && controller.currentStatus() != approvalStatus) {
                            Logger2 logger22 = CcpaLogs.logger;
                            Level level2 = Level.CONFIG;
                            if (logger22.enabled) {
                                logger22.delegate.log(level2, "[ConsentManager][Analytics]: vendor list state is not ready, waiting..");
                            }
                            return AnalyticsPending.INSTANCE;
                        } else {
                            // Entries of the privacy consent's map are copied in insertion order.
                            // Entries whose provider has no vendor id keep their stored Boolean
                            // unchanged.
                            LinkedHashMap linkedHashMap = checkCompanion.getMapHolder().map;
                            Map resultMap = new LinkedHashMap(MathUtils.capacity(linkedHashMap.size()));
                            Iterator entryIterator = linkedHashMap.entrySet().iterator();
                            while (entryIterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) entryIterator.next();
                                AnalyticsData configName = (AnalyticsData) entry.getKey();
                                Boolean value = (Boolean) entry.getValue();
                                if (configName.getVendorId() != null) {
                                    if (vendorListState != null) {
                                        boolean allowed;
                                        Integer num = configName.getVendorId();
                                        if (num == null) {
                                            allowed = true;
                                        } else {
                                            int vendorId = num.intValue();
                                            // A vendor is allowed only if its id is in vendors,
                                            // and it is either in legIntVendors or declares no
                                            // legitimate-interest purposes. For example, vendor 42
                                            // with purposes [1, 3] also needs both 1 and 3 in the
                                            // vendor list's purposes.
                                            allowed = vendorListState.vendors.contains(vendorId) && (vendorListState.legIntVendors.contains(vendorId) || configName.getLegIntPurposes().size() == 0);
                                            // The vendor also needs consent for every purpose and legitimate interest purpose
                                            if (allowed) {
                                                Iterable purposes = configName.getPurposes();
                                                // An empty purpose collection skips the loop and
                                                // leaves allowed true. Otherwise the first missing
                                                // purpose sets it false and stops the scan.
                                                if (!((purposes instanceof Collection) && ((Collection) purposes).isEmpty())) {
                                                    Iterator purposeIterator = purposes.iterator();
                                                    while (purposeIterator.hasNext()) {
                                                        int purpose = ((Number) purposeIterator.next()).intValue();
                                                        if (!vendorListState.purposes.contains(purpose)) {
                                                            allowed = false;
                                                            break;
                                                        }
                                                    }
                                                }
                                                if (allowed) {
                                                    Iterable legIntPurposes = configName.getLegIntPurposes();
                                                    // Legitimate-interest purposes get the same
                                                    // first-miss check, and only after every ordinary
                                                    // purpose has passed.
                                                    if (!((legIntPurposes instanceof Collection) && ((Collection) legIntPurposes).isEmpty())) {
                                                        Iterator legIntIterator = legIntPurposes.iterator();
                                                        while (legIntIterator.hasNext()) {
                                                            int legIntPurpose = ((Number) legIntIterator.next()).intValue();
                                                            if (!vendorListState.legIntPurposes.contains(legIntPurpose)) {
                                                                allowed = false;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // The computed permission replaces the stored value for
                                        // providers that have a vendor id.
                                        value = allowed;
                                    } else {
                                        // This is reached only when the pending condition above
                                        // did not hold. Providers with a vendor id then map to
                                        // null rather than to a Boolean.
                                        value = null;
                                    }
                                }
                                resultMap.put(entry.getKey(), value);
                            }
                            return new AnalyticsMap(resultMap);
                        }
                    }
                }
                // When opted in and the opt-in status is decided, every provider gets true. While
                // the status is UNKNOWN, a provider gets true only if its analytics are not
                // enabled.
                if (optInState.isOptedIn()) {
                    boolean isDecided = optInState.getStatus() != OptInStatus.UNKNOWN;
                    Iterable entries = AnalyticsData.getEntries();
                    // Initial capacity is the capacity helper's result for the entry count, with
                    // 10 as the default count, and never less than 16.
                    Map decidedMap = new LinkedHashMap(Math.max(MathUtils.capacity(CollectionUtils.collectionSizeOrDefault(entries, 10)), 16));
                    for (Object element : entries) {
                        decidedMap.put(element, Boolean.valueOf(isDecided || !((AnalyticsData) element).getAnalytics().enabled));
                    }
                    return new AnalyticsMap(decidedMap);
                }
                // If neither the vendor-list path nor the opt-in path applied, every provider is
                // granted.
                Iterable allEntries = AnalyticsData.getEntries();
                Map grantedMap = new LinkedHashMap(Math.max(MathUtils.capacity(CollectionUtils.collectionSizeOrDefault(allEntries, 10)), 16));
                for (Object element : allEntries) {
                    grantedMap.put(element, Boolean.TRUE);
                }
                return new AnalyticsMap(grantedMap);
            case 1:
                // Case 1 re-keys an AnalyticsMap from AnalyticsData to each entry's getAnalytics()
                // object, keeping values and order. If two entries return the same analytics
                // object, the later value wins.
                AnalyticsMap analyticsMap = (AnalyticsMap) obj;
                Map values = (Map) analyticsMap.values;
                Map analyticsValues = new LinkedHashMap(MathUtils.capacity(values.size()));
                for (Map.Entry valueEntry : (Set<Map.Entry>) values.entrySet()) {
                    analyticsValues.put(((AnalyticsData) valueEntry.getKey()).getAnalytics(), valueEntry.getValue());
                }
                OptInConsent optIn = (OptInConsent) consentManager2.optInConsent;
                ConsentSyncController ccpa = (ConsentSyncController) consentManager2.ccpaConsent;
                // The snapshot bundles the check result, region, CCPA enabled flag and status,
                // opt-in state and the re-keyed map. The CCPA enabledState must hold a non-null
                // Boolean, or unboxing throws.
                return new AnalyticsSnapshot(consentManager2.isCheckPassed(), ((ConsentRegionStore) consentManager2.regionDetector).getRegion(), ((Boolean) ccpa.config.enabledState.get()).booleanValue(), (ConsentStatus) ccpa.getStatus(), optIn.isOptedIn(), (OptInStatus) optIn.getStatus(), analyticsValues);
            case 2:
                // Case 2 returns whatever the GDPR storage holder currently stores.
                return ((GdprStorageHolder) consentManager2.gdprStorage).get();
            case 3:
                // Case 3 reports only whether privacy consent is granted.
                return Boolean.valueOf(((PrivacyConsentState) consentManager2.privacyConsent).isGranted());
            case 4:
                // Case 4 expects a Pair of previous and new ConsentRegion and reports the change
                // as a gdpr_applies_changed event.
                Pair regions = (Pair) obj;
                ConsentRegion prevRegion = (ConsentRegion) regions.first;
                ConsentRegion newRegion = (ConsentRegion) regions.second;
                ServiceHolder2 regionServices = (ServiceHolder2) consentManager2.settings;
                AnalyticsEventBuilder regionEvent = new AnalyticsEventBuilder("gdpr_applies_changed", false, false, 8);
                ((CommonParamsAppender) regionServices.secondary).record(regionEvent);
                ((RegionParamsAppender) regionServices.tertiary).record(regionEvent);
                ((ConsentParamsAppender) regionServices.extra).record(regionEvent);
                // Common, region and consent params are recorded before this state param. The
                // value is the previous code followed directly by the new code. The leading empty
                // string forces string concatenation even if the codes are numeric.
                regionEvent.add("" + prevRegion.code + newRegion.code, "state");
                ((EventSender) regionServices.primary).send(regionEvent.build());
                return unit;
            case 5:
                // Case 5 sends gdpr_lat_state_changed, with params from the quaternary appender
                // only.
                ServiceHolder2 latServices = (ServiceHolder2) consentManager2.settings;
                AnalyticsEventBuilder latEvent = new AnalyticsEventBuilder("gdpr_lat_state_changed", false, false, 8);
                ((ConsentParamsAppender) latServices.quaternary).record(latEvent);
                ((EventSender) latServices.primary).send(latEvent.build());
                return unit;
            case 6:
                // Case 6 gathers region, CCPA, GPP, opt-in and stored IAB strings into one
                // ConsentUpdate.
                ConsentRegion region2 = ((ConsentRegionStore) consentManager2.regionDetector).getRegion();
                ConsentSyncController sync = (ConsentSyncController) consentManager2.ccpaConsent;
                ConsentSourceConfig enableSource = sync.config;
                boolean enabled = ((Boolean) enableSource.enabledState.get()).booleanValue();
                ConsentStatus ccpaStatus = (ConsentStatus) sync.getStatus();
                String gppString = (String) enableSource.gppState.get();
                GppConsentController controller2 = (GppConsentController) consentManager2.gdprConsent;
                ApprovalStatus gppConsentStatus = (ApprovalStatus) controller2.currentStatus();
                boolean gppEnabled = controller2.isEnabled();
                OptInConsent optInController = (OptInConsent) consentManager2.optInConsent;
                boolean isOptedIn = optInController.isOptedIn();
                OptInStatus optInStatus = (OptInStatus) optInController.getStatus();
                GdprConsentSettings gdprStore = controller2.primaryStore;
                String vendorsString = (String) gdprStore.tcString.get();
                // These values are read from the GDPR primary store by their IAB GPP key names.
                String sdkString = gdprStore.getStringValue("IABGPP_HDR_GppString");
                String sectionsString = gdprStore.getStringValue("IABGPP_GppSID");
                ConsentSections sections2 = controller2.readStoredSections();
                // When no sections are stored, this falls back to EmptyMapHolder.INSTANCE, so
                // ConsentUpdate receives a map rather than null here.
                Map sectionValues = sections2 != null ? sections2.values : EmptyMapHolder.INSTANCE;
                return new ConsentUpdate(region2, enabled, ccpaStatus, gppString, gppEnabled, isOptedIn, gppConsentStatus, optInStatus, vendorsString, sdkString, sectionsString, sectionValues, (Map) gdprStore.iabPartnerConsent().get());
            case 7:
                PrivacyConsentState lat = (PrivacyConsentState) consentManager2.privacyConsent;
                // Case 7 is true in two situations. The first is when the ad-prefs status is
                // UNKNOWN, privacy consent is granted and GPP status is UNKNOWN. The second is
                // whenever the completion state is not done.
                return Boolean.valueOf((lat.getStatus() == AdPrefsStatus.UNKNOWN && lat.isGranted() && ((GppConsentController) consentManager2.gdprConsent).currentStatus() == approvalStatus) || !((CompletionState) consentManager2.completionState).isDone());
            case 8:
                GppConsentController gdprController = (GppConsentController) consentManager2.gdprConsent;
                boolean enabled2 = gdprController.isEnabled();
                String tcString = (String) gdprController.primaryStore.tcString.get();
                // The TC string is exposed only when the controller is enabled and the string is
                // non-empty, and null otherwise. A null stored string throws at length().
                String str2 = enabled2 && tcString.length() > 0 ? tcString : null;
                FlowSourceType stateSource2 = (FlowSourceType) ((ConsentStorageHolder) consentManager2.storage).stateSource;
                SyncState it2 = (SyncState) stateSource2.getValue();
                // The string counts as synced only when the requested and applied generations
                // match and no sync is pending. For example, requested 3 with applied 2 gives
                // false.
                return new TcfConsentString(str2, enabled2, !(it2.requestedGeneration != it2.appliedGeneration || it2.shouldSync));
            case 9:
                // Case 9 only asks the manager to refresh its IDs.
                consentManager2.updateIds();
                return unit;
            case 10:
                Logger2 logger23 = CcpaLogs.logger;
                Level level3 = Level.CONFIG;
                if (logger23.enabled) {
                    logger23.delegate.log(level3, "[ConsentManager] initial check passed");
                }
                ((SdkHolder) consentManager2.sdk).getState().set(Boolean.TRUE);
                return unit;
            case 11:
                ServiceHolder2 screenServices = (ServiceHolder2) consentManager2.settings;
                // Case 11 sends gdpr_screens_closed, with common and consent params but no region
                // params.
                AnalyticsEventBuilder screenEvent = new AnalyticsEventBuilder("gdpr_screens_closed", false, false, 8);
                ((CommonParamsAppender) screenServices.secondary).record(screenEvent);
                ((ConsentParamsAppender) screenServices.extra).record(screenEvent);
                ((EventSender) screenServices.primary).send(screenEvent.build());
                return unit;
            default:
                // The default branch acts only when the region came from the server. It silently
                // rejects if isNpaByAgate is true, and otherwise refreshes IDs. Other region
                // sources do nothing.
                if (((ConsentRegionStore) consentManager2.regionDetector).getRegionSource() == RegionSource.SERVER) {
                    if (consentManager2.isNpaByAgate()) {
                        consentManager2.silentReject();
                    } else {
                        consentManager2.updateIds();
                    }
                }
                return unit;
        }
    }
}
