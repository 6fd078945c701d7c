/*
 * Coroutine body that seeds a VendorConsentManager in one pass, with no suspension point. It fills
 * in the id map, the purpose and vendor consent bit blobs, sorted vendor, partner and analytics
 * lists, and their consent maps. Stored values come from CrashConfig's TCF data and partner map
 * and from the AgapConsentStateInfo and EPrivacyConsentStateInfo states; absent TCF data gives
 * empty blobs. When consentsToFill is set, legitimate-interest vendors, purposes and analytics are
 * switched on first. Then the manager snapshots its baseline consent data, refreshes and flags
 * itself as changed.
 */
package unnamed;

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the inputs captured at launch; create() passes them all into a fresh instance bound to a
 * new continuation for each run.
 */
public final class ConsentStateInitializer extends SuspendLambda implements BinaryInvoker {
    public final VendorConsentManager state;
    public final List idMap;
    public final VendorList vendorList;
    public final CrashConfig vendorState;
    public final List vendors;
    public final List partners;
    public final AgapConsentStateInfo partnerState;
    public final List analyticsSet;
    public final EPrivacyConsentStateInfo consentState;
    public final boolean consentsToFill;
    public final AppInitializer env;

    public ConsentStateInitializer(VendorConsentManager vendorConsentManager, List list, VendorList vendorList, CrashConfig crashConfig, List list2, List list3, AgapConsentStateInfo agapConsentStateInfo, List list4, EPrivacyConsentStateInfo ePrivacyConsentStateInfo, boolean z, AppInitializer appInitializer, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, continuation);
        this.state = vendorConsentManager;
        this.idMap = list;
        this.vendorList = vendorList;
        this.vendorState = crashConfig;
        this.vendors = list2;
        this.partners = list3;
        this.partnerState = agapConsentStateInfo;
        this.analyticsSet = list4;
        this.consentState = ePrivacyConsentStateInfo;
        this.consentsToFill = z;
        this.env = appInitializer;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ConsentStateInitializer(this.state, this.idMap, this.vendorList, this.vendorState, this.vendors, this.partners, this.partnerState, this.analyticsSet, this.consentState, this.consentsToFill, this.env, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ConsentStateInitializer initializer = (ConsentStateInitializer) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        initializer.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any manager state is
        // touched.
        ResultUtils.throwOnFailure(obj);
        List list = this.idMap;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // Entries with a null value are skipped so the map holds only real targets; if two
            // entries share an id, the later value wins in put.
            if (((IdEntry) next).value != null) {
                arrayList.add(next);
            }
        }
        int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
        // The capacity from mapCapacity is raised to 16 whenever it comes out smaller.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            IdEntry idEntry = (IdEntry) it2.next();
            int i = idEntry.id;
            Integer key = new Integer(i);
            linkedHashMap.put(key, idEntry.value);
        }
        VendorConsentManager vendorConsentManager = this.state;
        vendorConsentManager.iabToAgapPartnerMap = linkedHashMap;
        VendorList vendorList = this.vendorList;
        List purposes = vendorList.purposes;
        List vendorDetailsList = vendorList.vendors;
        int countPurposes = PurposeFilter.countPurposes(purposes);
        CrashConfig crashConfig = this.vendorState;
        TcfConsentData tcfData = crashConfig.tcfData;
        ByteBlob purposesBlob;
        // Purpose bits come from copy() of the stored TCF blob when one exists; otherwise a new
        // ByteBlob sized by countPurposes is used.
        vendorConsentManager.purposesConsent = (tcfData == null || (purposesBlob = tcfData.purposes) == null) ? new ByteBlob(countPurposes, 2) : purposesBlob.copy();
        vendorConsentManager.legIntPurposesConsent = tcfData == null ? new ByteBlob(countPurposes, 2) : tcfData.legIntPurposes.copy();
        vendorConsentManager.vendorConfig = vendorList;
        vendorConsentManager.vendorListVersion = vendorList.version;
        // The vendor list is stored sorted with NameComparator(9). The disclosed-vendor blob below
        // then gets one set bit per vendor id, read back through getVendorList.
        vendorConsentManager.vendorList = StringFormatter.sortedWith(vendorDetailsList, new NameComparator((byte) 9));
        int countVendors = PurposeFilter.countVendors(vendorDetailsList);
        ByteBlob byteBlob = new ByteBlob(countVendors, 2);
        for (VendorDetails vendorDetails : (List<VendorDetails>) vendorConsentManager.getVendorList()) {
            byteBlob.set(vendorDetails.id, true);
        }
        vendorConsentManager.disclosedVendors = byteBlob;
        ArrayList arrayList2 = new ArrayList();
        Iterator it3 = vendorDetailsList.iterator();
        while (true) {
            if (!it3.hasNext()) {
                break;
            }
            Object next2 = it3.next();
            // Only vendors that declare at least one purpose become selectable; the LinkedHashSet
            // keeps list order and drops repeated ids.
            if (!((VendorDetails) next2).purposes.isEmpty()) {
                arrayList2.add(next2);
            }
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it4 = arrayList2.iterator();
        while (it4.hasNext()) {
            linkedHashSet.add(((VendorDetails) it4.next()).id);
        }
        vendorConsentManager.selectableVendorIds = linkedHashSet;
        vendorConsentManager.requiredVendorIds = PurposeFilter.requiredVendors(vendorDetailsList);
        // Vendor consent and legitimate-interest vendor consent follow the same rule as purposes:
        // copy() of the stored blob, or a new blob sized by countVendors.
        vendorConsentManager.vendorsConsent = tcfData == null ? new ByteBlob(countVendors, 2) : tcfData.vendors.copy();
        vendorConsentManager.selectableLegIntVendorIds = PurposeFilter.legIntVendors(vendorDetailsList);
        ByteBlob legIntVendorsBlob;
        vendorConsentManager.legIntVendorsConsent = (tcfData == null || (legIntVendorsBlob = tcfData.legIntVendors) == null) ? new ByteBlob(countVendors, 2) : legIntVendorsBlob.copy();
        // Ads partners are sorted by LocalizedNameComparator using env. Their consent map is a new
        // LinkedHashMap of the stored partner map, or empty when CrashConfig has none, wrapped in
        // ReadOnlyBooleanMap.
        vendorConsentManager.adsBoolPartnerList = StringFormatter.sortedWith(this.vendors, new LocalizedNameComparator(this.env, (byte) 1));
        AdsPartnerConsent partnerMap = crashConfig.partnerMap;
        LinkedHashMap linkedHashMap2;
        if (partnerMap != null) {
            linkedHashMap2 = new LinkedHashMap(partnerMap.partners);
        } else {
            linkedHashMap2 = new LinkedHashMap();
        }
        vendorConsentManager.adsBoolPartnersConsent = new ReadOnlyBooleanMap(linkedHashMap2);
        vendorConsentManager.agapPartnerList = StringFormatter.sortedWith(this.partners, new NameComparator((byte) 10));
        vendorConsentManager.agapPartnerConsent = new ReadOnlyBooleanMap(new LinkedHashMap(this.partnerState.partnersConsent));
        vendorConsentManager.analyticsList = StringFormatter.sortedWith(this.analyticsSet, new NameComparator((byte) 11));
        // Analytics appear as a sorted display list above and as a selectable list here and a
        // selectable set below, each built from analyticsSet.
        vendorConsentManager.selectableAnalytics = CollectionFactory.copyList(this.analyticsSet);
        EPrivacyConsentStateInfo ePrivacyConsentStateInfo = this.consentState;
        // The locked maps keep the stored consents as a baseline. analyticsConsent and
        // analyticsLegIntConsent are separate HashMap copies, so changing them leaves the locked
        // maps as they were.
        vendorConsentManager.lockedAnalyticsConsent = new LinkedHashMap(ePrivacyConsentStateInfo.analyticsListState.consents);
        LinkedHashMap lockedAnalyticsConsent = vendorConsentManager.lockedAnalyticsConsent;
        if (lockedAnalyticsConsent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lockedAnalyticsConsent");
            throw null;
        }
        vendorConsentManager.analyticsConsent = new HashMap(lockedAnalyticsConsent);
        vendorConsentManager.selectableLegIntAnalytics = CollectionFactory.copySet(this.analyticsSet);
        vendorConsentManager.lockedAnalyticsLegIntConsent = new LinkedHashMap(ePrivacyConsentStateInfo.analyticsListState.legIntConsents);
        LinkedHashMap lockedAnalyticsLegIntConsent = vendorConsentManager.lockedAnalyticsLegIntConsent;
        if (lockedAnalyticsLegIntConsent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lockedAnalyticsLegIntConsent");
            throw null;
        }
        vendorConsentManager.analyticsLegIntConsent = new HashMap(lockedAnalyticsLegIntConsent);
        // Filling writes through the manager's getters, so it has to run after every blob, set and
        // map above exists. It sets to true each selectable legitimate-interest vendor bit, each
        // id in LEG_INT_PURPOSE_IDS and every selectable legitimate-interest analytics entry, then
        // calls updateConsents(false).
        if (this.consentsToFill) {
            Set selectableLegIntVendorIds = vendorConsentManager.selectableLegIntVendorIds;
            if (selectableLegIntVendorIds == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectableLegIntVendorIds");
                throw null;
            }
            Iterator it5 = selectableLegIntVendorIds.iterator();
            while (it5.hasNext()) {
                vendorConsentManager.getLegIntVendorsConsent().set(((Number) it5.next()).intValue(), true);
            }
            Iterator it6 = PurposeFilter.LEG_INT_PURPOSE_IDS.iterator();
            while (it6.hasNext()) {
                vendorConsentManager.getLegIntPurposesConsent().set(((Number) it6.next()).intValue(), true);
            }
            Iterator it7 = vendorConsentManager.getSelectableLegIntAnalytics().iterator();
            while (it7.hasNext()) {
                vendorConsentManager.getAnalyticsLegIntConsent().put((AnalyticsData) it7.next(), Boolean.TRUE);
            }
            vendorConsentManager.updateConsents(false);
        }
        // The baseline snapshot is taken after the fill step, so values set there are already part
        // of it.
        vendorConsentManager.consentData = vendorConsentManager.buildConsentData().copy();
        vendorConsentManager.localAnalyticsConsent = Maps.toMap(vendorConsentManager.getAnalyticsConsent());
        Map agapConsent = Maps.toMap(vendorConsentManager.getAgapPartnerConsent());
        vendorConsentManager.consentListener = new AgapConsentStateInfo(agapConsent, 1);
        vendorConsentManager.refreshState();
        // hasChanges is set to true on every run, whether or not anything was filled.
        vendorConsentManager.hasChanges = true;
        return Unit.INSTANCE;
    }
}
