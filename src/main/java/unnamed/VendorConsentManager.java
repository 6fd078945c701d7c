/*
 * Holds consent state: bit blobs for purposes and vendors, ads and AGAP partner consent maps,
 * per-analytics consent maps and the vendor list they are computed from. reset puts most fields
 * back to starting values. updateConsents recomputes partner, analytics and vendor consent from
 * the purpose blobs, and buildConsentData packs the blobs and ads partner consent into a
 * CrashConfig. The setLocked methods record user choices that later updates reuse. Each getter
 * throws, naming its field, while that field is null, so callers must assign lists, maps and blobs
 * before reading them.
 */
package unnamed;

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData;
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VendorConsentManager {
    public final Set defaultPurposeIds = PurposeFilter.defaultPurposes;
    public final Set defaultLegIntIds = PurposeFilter.legIntPurposes;
    /**
     * These vendor ids count as consented even when none of their purposes is consented. This set
     * must be assigned before updateConsents reaches a vendor that fails the purpose check, or
     * that call throws.
     */
    public LinkedHashSet requiredVendorIds;
    public boolean hasChanges;
    public ByteBlob purposesConsent;
    public ByteBlob legIntPurposesConsent;
    public Set selectableVendorIds;
    public ByteBlob vendorsConsent;
    public ByteBlob legIntVendorsConsent;
    /**
     * When true, updateConsents handles only vendors found in iabToAgapPartnerMap and updates only
     * their AGAP partner flags; updateConsents(true) clears it first.
     */
    public boolean useVendorFilter;

    public List adsBoolPartnerList;
    /**
     * Neither the constructor nor reset creates this map; reset clears it in place, so it must be
     * assigned before reset or updateConsents runs.
     */
    public ReadOnlyBooleanMap adsBoolPartnersConsent;
    public List agapPartnerList;
    public ReadOnlyBooleanMap agapPartnerConsent;
    /**
     * Maps an IAB vendor id to an AGAP partner id. updateConsents uses it to copy each vendor's
     * consent onto the AGAP partner map and, under useVendorFilter, to choose which vendors are
     * processed.
     */
    public LinkedHashMap iabToAgapPartnerMap;

    /**
     * Selects the analytics branch of updateConsents: false recomputes values and writes them into
     * the locked maps, true only reads the locked maps. The setLocked methods set it; reset and
     * updateConsents(true) clear it.
     */
    public boolean lockedAnalytics;
    public List analyticsList;
    public Set selectableAnalytics;
    /**
     * The locked maps keep the last value written by the unlocked branch of updateConsents or by
     * the setLocked methods, keyed by AnalyticsData. The live maps below are what the getters
     * return.
     */
    public LinkedHashMap lockedAnalyticsConsent;
    public HashMap analyticsConsent;
    public Set selectableLegIntAnalytics;
    public LinkedHashMap lockedAnalyticsLegIntConsent;
    public HashMap analyticsLegIntConsent;

    /**
     * Stays -1 until assigned; reset restores -1, and buildConsentData passes the value on
     * unchanged.
     */
    public int vendorListVersion = -1;
    public VendorList vendorConfig;
    public List vendorList;
    public ByteBlob disclosedVendors;

    public AgapConsentStateInfo consentListener;
    public CrashConfig consentData;
    /**
     * Built once in the constructor and never reassigned; collectConsentedAnalytics walks it in
     * entry order.
     */
    public final ArrayList restartOnRevokeAnalytics;
    /**
     * May be null; collectConsentedAnalytics then treats each restart-on-revoke analytics as not
     * consented.
     */
    public Map localAnalyticsConsent;
    public Set legIntVendorIds;

    public VendorConsentManager() {
        // Keeps, in entry order, only the AnalyticsData entries whose getRequiresRestartOnRevoke()
        // returns true.
        Iterable<AnalyticsData> values = AnalyticsData.getEntries();
        ArrayList<Object> collection = new ArrayList<>();
        for (Object item : values) {
            if (((AnalyticsData) item).getRequiresRestartOnRevoke()) {
                collection.add(item);
            }
        }
        restartOnRevokeAnalytics = collection;
    }

    /**
     * Does not touch requiredVendorIds, iabToAgapPartnerMap or disclosedVendors, so those survive
     * a reset. The two partner maps are cleared in place rather than replaced, which makes the
     * getters throw if they were never assigned.
     */
    public final void reset() {
        hasChanges = false;
        consentData = null;
        localAnalyticsConsent = null;
        purposesConsent = new ByteBlob(0, 3);
        legIntPurposesConsent = new ByteBlob(0, 3);
        useVendorFilter = false;
        selectableVendorIds = ModuleResult.INSTANCE;
        vendorsConsent = new ByteBlob(0, 3);
        legIntVendorIds = ModuleResult.INSTANCE;
        legIntVendorsConsent = new ByteBlob(0, 3);
        adsBoolPartnerList = EmptyItems.INSTANCE;
        getAdsBoolPartnersConsent().clear();
        agapPartnerList = EmptyItems.INSTANCE;
        getAgapPartnerConsent().clear();
        lockedAnalytics = false;
        analyticsList = EmptyItems.INSTANCE;
        selectableAnalytics = ModuleResult.INSTANCE;
        // Fresh maps are built here instead of clearing the old ones, so anything still holding a
        // previous map keeps its old entries.
        lockedAnalyticsConsent = new LinkedHashMap();
        analyticsConsent = new LinkedHashMap();
        selectableLegIntAnalytics = ModuleResult.INSTANCE;
        lockedAnalyticsLegIntConsent = new LinkedHashMap();
        analyticsLegIntConsent = new LinkedHashMap();
        vendorListVersion = -1;
        vendorConfig = null;
        vendorList = EmptyItems.INSTANCE;
    }

    /**
     * Like each getter in this class, returns the field when it is set and otherwise reports the
     * field name through RuntimeChecks. The trailing throw null ensures the method never returns
     * normally without a value.
     */
    public final List getAdsBoolPartnerList() {
        List value = adsBoolPartnerList;
        if (value != null) return value;
        RuntimeChecks.throwUninitializedProperty("adsBoolPartnerList");
        throw null;
    }

    public final ReadOnlyBooleanMap getAdsBoolPartnersConsent() {
        ReadOnlyBooleanMap value = adsBoolPartnersConsent;
        if (value != null) return value;
        RuntimeChecks.throwUninitializedProperty("adsBoolPartnersConsent");
        throw null;
    }

    public final ReadOnlyBooleanMap getAgapPartnerConsent() {
        ReadOnlyBooleanMap value = agapPartnerConsent;
        if (value != null) return value;
        RuntimeChecks.throwUninitializedProperty("agapPartnerConsent");
        throw null;
    }

    public final List getAgapPartnerList() {
        List value = agapPartnerList;
        if (value != null) return value;
        RuntimeChecks.throwUninitializedProperty("agapPartnerList");
        throw null;
    }

    public final Map getAnalyticsConsent() {
        HashMap value = analyticsConsent;
        if (value != null) return value;
        RuntimeChecks.throwUninitializedProperty("analyticsConsent");
        throw null;
    }

    public final Map getAnalyticsLegIntConsent() {
        HashMap value = analyticsLegIntConsent;
        if (value != null) return value;
        RuntimeChecks.throwUninitializedProperty("analyticsLegIntConsent");
        throw null;
    }

    public final List getAnalyticsList() {
        List value = analyticsList;
        if (value != null) return value;
        RuntimeChecks.throwUninitializedProperty("analyticsList");
        throw null;
    }

    /**
     * The version falls back to 3 when vendorConfig is null. For example, after reset with
     * vendorListVersion still -1, the state holds version 3 and list version -1. The four blobs
     * are read through throwing getters, so each must be set.
     */
    public final CrashConfig buildConsentData() {
        int configVersion;
        VendorList config = vendorConfig;
        if (config != null) {
            configVersion = config.version;
        } else {
            configVersion = 3;
        }

        int listVersion = vendorListVersion;
        ByteBlob purposes = getPurposesConsent();
        ByteBlob legIntPurposes = getLegIntPurposesConsent();
        ByteBlob vendors = getVendorsConsent();
        // disclosedVendors has no default and reset leaves it as it is, so it must be assigned
        // from outside before this call or the method throws.
        ByteBlob disclosed = disclosedVendors;
        if (disclosed != null) {
            ByteBlob legIntVendors = getLegIntVendorsConsent();
            VendorListState state = new VendorListState(configVersion, listVersion, purposes, legIntPurposes, vendors, disclosed, legIntVendors);
            ReadOnlyBooleanMap partnersConsent = getAdsBoolPartnersConsent();
            // Only the ads partner map goes into the snapshot; AGAP partner consent is not part of
            // the result.
            PartnerConsentSnapshot snapshot = new PartnerConsentSnapshot(partnersConsent);
            return new CrashConfig(state, snapshot);
        } else {
            RuntimeChecks.throwUninitializedProperty("disclosedVendors");
            throw null;
        }
    }

    public final Map getIabToAgapPartnerMap() {
        LinkedHashMap value = iabToAgapPartnerMap;
        if (value != null) return value;
        RuntimeChecks.throwUninitializedProperty("iabToAgapPartnerMap");
        throw null;
    }

    public final ByteBlob getLegIntPurposesConsent() {
        ByteBlob value = legIntPurposesConsent;
        if (value != null) return value;
        RuntimeChecks.throwUninitializedProperty("legIntPurposesConsent");
        throw null;
    }

    public final ByteBlob getLegIntVendorsConsent() {
        ByteBlob value = legIntVendorsConsent;
        if (value != null) return value;
        RuntimeChecks.throwUninitializedProperty("legIntVendorsConsent");
        throw null;
    }

    public final ByteBlob getPurposesConsent() {
        ByteBlob value = purposesConsent;
        if (value != null) return value;
        RuntimeChecks.throwUninitializedProperty("purposesConsent");
        throw null;
    }

    public final Set getSelectableAnalytics() {
        Set value = selectableAnalytics;
        if (value != null) return value;
        RuntimeChecks.throwUninitializedProperty("selectableAnalytics");
        throw null;
    }

    public final Set getSelectableLegIntAnalytics() {
        Set value = selectableLegIntAnalytics;
        if (value != null) return value;
        RuntimeChecks.throwUninitializedProperty("selectableLegIntAnalytics");
        throw null;
    }

    public final Set getSelectableVendorIds() {
        Set value = selectableVendorIds;
        if (value != null) return value;
        RuntimeChecks.throwUninitializedProperty("selectableVendorIds");
        throw null;
    }

    public final List getVendorList() {
        List value = vendorList;
        if (value != null) return value;
        RuntimeChecks.throwUninitializedProperty("vendorList");
        throw null;
    }

    public final ByteBlob getVendorsConsent() {
        ByteBlob value = vendorsConsent;
        if (value != null) return value;
        RuntimeChecks.throwUninitializedProperty("vendorsConsent");
        throw null;
    }

    /**
     * Runs collectConsentedAnalytics first, so the shared RestartTracker.analytics set also holds
     * restart analytics marked true in localAnalyticsConsent. It then returns true at the first
     * entry of that set without a true value in analyticsConsent. For example, a set {A, B} with
     * analyticsConsent {A=true} returns true because B has no entry. An empty set returns false.
     */
    public final boolean hasNonConsentedAnalytics() {
        boolean hasNonConsented = false;
        collectConsentedAnalytics();

        Set analytics = RestartTracker.analytics;
        if (analytics == null || !analytics.isEmpty()) {
            Iterator iterator = analytics.iterator();
            while (true) {
                if (!iterator.hasNext()) break;
                AnalyticsData data = (AnalyticsData) iterator.next();
                // areEqual against true treats a missing entry the same as false.
                boolean consented = RuntimeChecks.areEqual(getAnalyticsConsent().get(data), true);
                if (!consented) {
                    hasNonConsented = true;
                    break;
                }
            }
        }

        LinkedHashSet restartAnalytics = RestartTracker.analytics;
        return hasNonConsented;
    }

    /**
     * Runs three steps that share agapPartnerConsent: the partner lists, then analytics, then
     * vendors. The analytics and vendor steps call putFlag on that map after putEach, so their
     * flags are written later than the bulk partner values. Passing true clears both lock flags
     * first, which forces the unlocked analytics branch and the unfiltered vendor branch.
     */
    public final void updateConsents(boolean resetLocks) {
        if (resetLocks) {
            useVendorFilter = false;
            lockedAnalytics = false;
        }

        // Partners get consent only when every partner purpose is consented.
        Iterable partnerPurposes = (Iterable) PurposeFilter.partnerPurposes;
        // Example: with partner purposes {1, 2} and bit 2 clear in purposesConsent, the loop stops
        // at 2 and both partner lists receive false. An empty partner purpose set leaves the value
        // true.
        boolean hasAllPurposes = true;
        for (Object purpose : partnerPurposes) {
            int purposeId = ((Number) purpose).intValue();
            if (!getPurposesConsent().get(purposeId)) {
                hasAllPurposes = false;
                break;
            }
        }
        ReadOnlyBooleanMap partnerConsent;
        partnerConsent = getAdsBoolPartnersConsent();
        List partnerList = getAdsBoolPartnerList();
        // The same hasAllPurposes value goes to both partner lists, and putEach also receives
        // resetLocks.
        partnerConsent.putEach((Iterable) partnerList, AdsBoolPartnerIdSelector.INSTANCE, hasAllPurposes, resetLocks);
        partnerConsent = getAgapPartnerConsent();
        partnerList = getAgapPartnerList();
        partnerConsent.putEach((Iterable) partnerList, AgapPartnerIdSelector.INSTANCE, hasAllPurposes, resetLocks);

        if (!lockedAnalytics) {
            // An analytics gets true only if it is selectable and each id in getPurposes() has its
            // bit set in purposesConsent; a selectable analytics with no purposes gets true. For
            // example, purposes [1, 3] with bit 3 clear give false.
            analyticsLoop:
            for (Object item : getAnalyticsList()) {
                AnalyticsData data = (AnalyticsData) item;
                boolean consent;
                if (getSelectableAnalytics().contains(data)) {
                    consent = true;
                    for (Object purpose : (Iterable) data.getPurposes()) {
                        int purposeId = ((Number) purpose).intValue();
                        if (!getPurposesConsent().get(purposeId)) {
                            consent = false;
                            break;
                        }
                    }
                } else {
                    consent = false;
                }

                Map locked = lockedAnalyticsConsent;
                if (locked == null) {
                    RuntimeChecks.throwUninitializedProperty("lockedAnalyticsConsent");
                    throw null;
                }
                // Writing the computed value into the locked map as well is what lets a later
                // locked pass, with lockedAnalytics set, read it back.
                locked.put(data, consent);
                getAnalyticsConsent().put(data, consent);
                Number agapId = data.getAgapId();
                // Only analytics that carry an AGAP id feed the AGAP partner map.
                if (agapId != null) {
                    int agapPartnerId = agapId.intValue();
                    getAgapPartnerConsent().putFlag(consent, agapPartnerId);
                }

                // A missing purpose or a non-selectable analytics writes false to both maps.
                boolean legIntGranted = getSelectableLegIntAnalytics().contains(data);
                if (legIntGranted) {
                    // Legitimate interest is granted only when every one of its purposes is consented.
                    for (Object purpose : (Iterable) data.getLegIntPurposes()) {
                        int purposeId = ((Number) purpose).intValue();
                        if (!getPurposesConsent().get(purposeId)) {
                            legIntGranted = false;
                            break;
                        }
                    }
                }
                Map lockedLegInt = lockedAnalyticsLegIntConsent;
                if (lockedLegInt == null) {
                    RuntimeChecks.throwUninitializedProperty("lockedAnalyticsLegIntConsent");
                    throw null;
                }
                Boolean granted = Boolean.valueOf(legIntGranted);
                lockedLegInt.put(data, granted);
                getAnalyticsLegIntConsent().put(data, granted);
            }
        } else {
            // Locked choices are kept, but only where the purposes still allow them.
            for (Object item : getAnalyticsList()) {
                AnalyticsData data = (AnalyticsData) item;
                // This branch reads the locked maps but never writes them. A value set through
                // setLockedAnalyticsConsent therefore outlives a purpose being cleared, and it
                // applies again once that purpose is set.
                boolean consent = false;
                if (getSelectableAnalytics().contains(data)) {
                    boolean allPurposes = true;
                    for (Object purpose : (Iterable) data.getPurposes()) {
                        int purposeId = ((Number) purpose).intValue();
                        if (!getPurposesConsent().get(purposeId)) {
                            allPurposes = false;
                            break;
                        }
                    }
                    if (allPurposes) {
                        LinkedHashMap locked = lockedAnalyticsConsent;
                        if (locked == null) {
                            RuntimeChecks.throwUninitializedProperty("lockedAnalyticsConsent");
                            throw null;
                        }
                        Boolean lockedValue = (Boolean) locked.get(data);
                        // A missing locked entry falls back to false, so an analytics never given
                        // a locked value stays unconsented here.
                        consent = lockedValue != null ? lockedValue.booleanValue() : false;
                    }
                }
                getAnalyticsConsent().put(data, consent);
                Number agapId = data.getAgapId();
                if (agapId != null) {
                    int agapPartnerId = agapId.intValue();
                    getAgapPartnerConsent().putFlag(consent, agapPartnerId);
                }

                boolean legIntAllowed = false;
                // Same rule for legitimate interest: the analytics must be selectable and each
                // legIntPurposes id set in purposesConsent. Then the locked value applies, or
                // false when there is none.
                if (getSelectableLegIntAnalytics().contains(data)) {
                    legIntAllowed = true;
                    for (Object purpose : (Iterable) data.getLegIntPurposes()) {
                        int purposeId = ((Number) purpose).intValue();
                        if (!getPurposesConsent().get(purposeId)) {
                            legIntAllowed = false;
                            break;
                        }
                    }
                }
                Map legIntConsent = getAnalyticsLegIntConsent();
                boolean legIntValue = false;
                if (legIntAllowed) {
                    LinkedHashMap lockedLegInt = lockedAnalyticsLegIntConsent;
                    if (lockedLegInt == null) {
                        RuntimeChecks.throwUninitializedProperty("lockedAnalyticsLegIntConsent");
                        throw null;
                    }
                    Boolean lockedValue = (Boolean) lockedLegInt.get(data);
                    legIntValue = lockedValue != null ? lockedValue.booleanValue() : false;
                }
                legIntConsent.put(data, legIntValue);
            }
        }

        // In the unfiltered pass each vendor in the list gets its bit in vendorsConsent and
        // legIntVendorsConsent written, plus its AGAP flag when it is mapped.
        if (!useVendorFilter) {
            for (Object item : getVendorList()) {
                VendorDetails vendor = (VendorDetails) item;
                Set selectableVendors = getSelectableVendorIds();
                int vendorId = vendor.id;
                ArrayList otherLegIntPurposes = vendor.otherLegIntPurposes;
                ArrayList legIntPurposes = vendor.legIntPurposes;

                // A vendor has consent if any of its purposes is consented or it is required.
                boolean vendorConsent = false;
                // Example: vendor 7 with purposes [2, 4], selectable, and bit 4 set gets true at
                // the second purpose. If 7 is not selectable, its purposes are not checked at all.
                if (selectableVendors.contains(vendorId)) {
                    ArrayList purposes = vendor.purposes;
                    int size = purposes.size();
                    for (int index = 0; index < size; index++) {
                        PurposeData purpose = (PurposeData) purposes.get(index);
                        if (getPurposesConsent().get(purpose.purposeId)) {
                            vendorConsent = true;
                            break;
                        }
                    }
                }
                if (!vendorConsent) {
                    Set required = requiredVendorIds;
                    if (required == null) {
                        RuntimeChecks.throwUninitializedProperty("requiredVendorIds");
                        throw null;
                    }
                    // Required vendors get true even when they are not selectable and none of
                    // their purposes is set; a vendor that is neither consented nor required gets
                    // false.
                    vendorConsent = required.contains(vendorId);
                }

                getVendorsConsent().set(vendorId, vendorConsent);
                Map partnerMap = getIabToAgapPartnerMap();
                Number agapPartner = (Number) partnerMap.get(vendorId);
                if (agapPartner != null) {
                    int agapPartnerId = agapPartner.intValue();
                    getAgapPartnerConsent().putFlag(vendorConsent, agapPartnerId);
                }

                // Legitimate interest for a vendor ignores both selectableVendorIds and
                // requiredVendorIds. It is true if any id in legIntPurposes, then in
                // otherLegIntPurposes, has its bit set in legIntPurposesConsent; two empty lists
                // give false.
                ByteBlob legIntVendors = getLegIntVendorsConsent();
                boolean legIntConsent = false;
                int legIntSize = legIntPurposes.size();
                for (int index = 0; index < legIntSize; index++) {
                    PurposeData purpose = (PurposeData) legIntPurposes.get(index);
                    if (getLegIntPurposesConsent().get(purpose.purposeId)) {
                        legIntConsent = true;
                        break;
                    }
                }
                if (!legIntConsent) {
                    int otherSize = otherLegIntPurposes.size();
                    for (int index = 0; index < otherSize; index++) {
                        PurposeData purpose = (PurposeData) otherLegIntPurposes.get(index);
                        if (getLegIntPurposesConsent().get(purpose.purposeId)) {
                            legIntConsent = true;
                            break;
                        }
                    }
                }
                legIntVendors.set(vendorId, legIntConsent);
            }
        } else {
            // Only vendors mapped to an AGAP partner are updated.
            ArrayList mappedVendors = new ArrayList();
            for (Object item : (Iterable) getVendorList()) {
                VendorDetails vendor = (VendorDetails) item;
                if (getIabToAgapPartnerMap().containsKey(vendor.id)) {
                    mappedVendors.add(item);
                }
            }
            int mappedSize = mappedVendors.size();
            for (int vendorIndex = 0; vendorIndex < mappedSize; vendorIndex++) {
                VendorDetails vendor = (VendorDetails) mappedVendors.get(vendorIndex);
                Set selectableVendors = getSelectableVendorIds();
                int vendorId = vendor.id;

                boolean vendorConsent = false;
                if (selectableVendors.contains(vendorId)) {
                    ArrayList purposes = vendor.purposes;
                    int size = purposes.size();
                    for (int index = 0; index < size; index++) {
                        PurposeData purpose = (PurposeData) purposes.get(index);
                        if (getPurposesConsent().get(purpose.purposeId)) {
                            vendorConsent = true;
                            break;
                        }
                    }
                }
                if (!vendorConsent) {
                    Set required = requiredVendorIds;
                    if (required == null) {
                        RuntimeChecks.throwUninitializedProperty("requiredVendorIds");
                        throw null;
                    }
                    vendorConsent = required.contains(vendorId);
                }

                Map partnerMap = getIabToAgapPartnerMap();
                Number agapPartner = (Number) partnerMap.get(vendorId);
                if (agapPartner != null) {
                    int agapPartnerId = agapPartner.intValue();
                    getAgapPartnerConsent().putFlag(vendorConsent, agapPartnerId);
                }
            }
        }
    }

    /**
     * Adds each restart-on-revoke analytics whose localAnalyticsConsent entry equals true to the
     * shared RestartTracker.analytics set. It only adds, so earlier entries stay, and a repeated
     * analytics is stored once because the target is a LinkedHashSet.
     */
    public final void collectConsentedAnalytics() {
        LinkedHashSet analytics = RestartTracker.analytics;
        ArrayList consented = new ArrayList();

        ArrayList restartList = this.restartOnRevokeAnalytics;
        int restartSize = restartList.size();

        int index = 0;
        while (index < restartSize) {
            Object item = restartList.get(index);
            index++;
            AnalyticsData data = (AnalyticsData) item;
            Map localConsent = localAnalyticsConsent;

            boolean isConsented;
            if (localConsent != null) {
                isConsented = RuntimeChecks.areEqual(localConsent.get(data), true);
            } else {
                isConsented = false;
            }

            if (isConsented) {
                consented.add(item);
            }
        }

        CollectionHelpers.addAllTo(consented, analytics);
    }

    /**
     * Writes the choice into both the locked and live maps and sets lockedAnalytics, so the next
     * updateConsents(false) takes the locked branch and keeps this value. data.getClass() makes a
     * null argument fail before any write.
     */
    public final void setLockedAnalyticsConsent(AnalyticsData data, boolean z) {
        data.getClass();
        Map consent = lockedAnalyticsConsent;

        if (consent != null) {
            consent.put(data, z);
            consent = getAnalyticsConsent();

            consent.put(data, z);
            lockedAnalytics = true;

        } else {
            RuntimeChecks.throwUninitializedProperty("lockedAnalyticsConsent");
            throw null;
        }
    }

    /**
     * Setting lockedAnalytics here also moves ordinary analytics consent onto the locked branch on
     * the next updateConsents(false), not just legitimate interest.
     */
    public final void setLockedAnalyticsLegIntConsent(AnalyticsData data, boolean z) {
        data.getClass();
        Map consent = lockedAnalyticsLegIntConsent;

        if (consent != null) {
            consent.put(data, z);
            consent = getAnalyticsLegIntConsent();

            consent.put(data, z);
            lockedAnalytics = true;

        } else {
            RuntimeChecks.throwUninitializedProperty("lockedAnalyticsLegIntConsent");
            throw null;
        }
    }
}
