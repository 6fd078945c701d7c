/*
 * Runs one callback whose behavior is picked by caseId, so a single class serves as several steps
 * of a consent migration that share the store, controller and migrator held in context. Some cases
 * read the current item lists. Others rebuild the analytics, vendor-list, ads-partner and
 * IAB-partner consent state when one of those inputs changes, and write the result back through
 * updateState or GppConsentController.applyConsentState. Case 4 only assembles a vendor-list
 * loading pipeline, and the default case reports whether analytics are accepted. The value
 * argument is cast to whatever type the chosen case expects, and most cases return
 * UnitResult.INSTANCE.
 */
package unnamed;

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;

public final class ConsentStepAction implements ValueTransform {
    /**
     * Selects the branch taken by invoke: values 0 to 7 have their own branch and every other
     * value falls to the default case.
     */
    public final byte caseId;
    /**
     * Shared holder whose store, controller, migrator, sourceProvider and adsPartners fields are
     * cast to concrete types inside invoke, so each must hold the type the chosen case expects or
     * a ClassCastException follows.
     */
    public final ConsentMigrationContext context;

    public ConsentStepAction(ConsentMigrationContext context, byte caseId) {
        this.caseId = caseId;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.caseId) {
            // Marks analytics as accepted: every consent item and every legitimate-interest item
            // in the store's current list is granted, replacing any per-item decisions stored
            // before.
            case 0: {
                Logger2 logger2 = CcpaLogs.logger;
                Level level = Level.CONFIG;
                if (logger2.enabled) {
                    logger2.javaLogger.log(level, "[ConsentMigrate] privacy accepted detected");
                }
                ConsentStore consentStore = (ConsentStore) this.context.store;
                List items = (List) consentStore.listHolder.items;
                consentStore.updateState(AnalyticsListState.ACCEPTED, AnalyticsStateBuilder.create(
                        CollectionFactory.consentItems(items), CollectionFactory.legIntItems(items), true));
                return UnitResult.INSTANCE;
            }
            case 1: {
                // Returns the store's current analytics item list as is.
                return (List) ((ConsentStore) this.context.store).listHolder.items;
            }
            case 2: {
                // value must be the new analytics item list; every entry is later cast to
                // AnalyticsData.
                List list = (List) value;
                ConsentStore consentStore = (ConsentStore) this.context.store;
                AnalyticsListState analyticsListState = (AnalyticsListState) consentStore.getState();
                AnalyticsStateInfo analyticsStateInfo = consentStore.getStateInfo();
                VendorListState vendorListState = ((GppConsentController) this.context.controller).getVendorListStateInfo();

                ByteBlob purposes;
                // Purposes come from the controller's vendor-list state; when that state is absent
                // the per-item purpose check cannot run and the code falls back to whole-list
                // grants further down.
                if (vendorListState != null) {
                    purposes = vendorListState.purposes;
                } else {
                    purposes = null;
                }

                Logger2 logger2 = CcpaLogs.logger;
                Level level = Level.CONFIG;
                if (logger2.enabled) {
                    logger2.javaLogger.log(level, "[ConsentMigrate] AnalyticsList change detected, state=" + analyticsListState + ", analyticsListStateInfo=" + analyticsStateInfo + ", purposes=" + purposes + ", analyticsListStateInfo=" + analyticsStateInfo);
                }
                AnalyticsStateInfo newStateInfo;
                // With purposes known, every item in the new list gets a fresh decision, and items
                // outside the consent set are always false.
                if (purposes != null) {
                    Map analyticsAllowed = analyticsStateInfo.analyticsAllowed;
                    Map legIntAllowed = analyticsStateInfo.legIntAllowed;
                    Set consentItems = CollectionFactory.consentItems(list);
                    Set legIntItems = CollectionFactory.legIntItems(list);
                    Iterable iterable = (Iterable) list;

                    int capacity;
                    // Sized from the list size, or 10 when sizeOrDefault cannot tell, passed
                    // through MapSizing.capacityFor and never below 16; the LinkedHashMap keeps
                    // the list's order.
                    Map analyticsMap = new LinkedHashMap<>((capacity = MapSizing.capacityFor(Sizes.sizeOrDefault(iterable, 10))) < 16 ? 16 : capacity);
                    for (Object item : iterable) {
                        AnalyticsData data = (AnalyticsData) item;
                        boolean allowed;
                        if (consentItems.contains(data)) {
                            // Ordinals 0 and 2 deny every consent item and ordinal 1 grants every
                            // one; only ordinal 3 decides item by item.
                            int ordinal = analyticsListState.ordinal();
                            if (ordinal == 0 || ordinal == 2) {
                                allowed = false;
                            } else if (ordinal == 1) {
                                allowed = true;
                            } else if (ordinal == 3) {
                                // An explicit stored false is kept, while a stored true or a
                                // missing entry is re-checked against the current purposes, e.g.
                                // an item with purposes 1 and 3 stays true only if both bits are
                                // set and turns false when bit 3 is clear.
                                Boolean stored = (Boolean) analyticsAllowed.get(data);
                                if (stored != null && !stored) {
                                    allowed = false;
                                } else {
                                    // allowed only when every purpose of the item is consented
                                    allowed = true;
                                    for (Object purpose : (Iterable) data.getPurposes()) {
                                        if (!purposes.isSet(((Number) purpose).intValue())) {
                                            allowed = false;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // Any other ordinal ends the whole step with a null result before
                                // anything is stored.
                                io.bidmachine.g.a();
                                return null;
                            }
                        } else {
                            allowed = false;
                        }
                        analyticsMap.put(item, allowed);
                    }

                    int legIntCapacity;
                    // Same sizing as the consent map, built by a second pass over the same list.
                    Map legIntMap = new LinkedHashMap<>((legIntCapacity = MapSizing.capacityFor(Sizes.sizeOrDefault(iterable, 10))) < 16 ? 16 : legIntCapacity);
                    for (Object item : iterable) {
                        AnalyticsData data = (AnalyticsData) item;
                        boolean allowed;
                        if (legIntItems.contains(data)) {
                            int ordinal = analyticsListState.ordinal();
                            if (ordinal == 0 || ordinal == 2) {
                                allowed = false;
                            } else if (ordinal == 1) {
                                allowed = true;
                            } else if (ordinal == 3) {
                                // Same rule as for consent items, using the stored
                                // legitimate-interest decisions and the legitimate-interest
                                // purpose bits.
                                Boolean stored = (Boolean) legIntAllowed.get(data);
                                if (stored != null && !stored) {
                                    allowed = false;
                                } else {
                                    // allowed only when every legitimate-interest purpose is set
                                    allowed = true;
                                    for (Object purpose : (Iterable) data.getLegIntPurposes()) {
                                        // vendorListState cannot be null here, because purposes
                                        // was read from it and checked to be non-null.
                                        if (!vendorListState.legIntPurposes.isSet(((Number) purpose).intValue())) {
                                            allowed = false;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                io.bidmachine.g.a();
                                return null;
                            }
                        } else {
                            allowed = false;
                        }
                        legIntMap.put(item, allowed);
                    }
                    newStateInfo = new AnalyticsStateInfo(analyticsMap, legIntMap);
                } else {
                    // Without purposes, ordinal 1 grants all items and ordinal 2 denies them;
                    // ordinals 0 and 3 produce no new info, which leaves the stored state
                    // untouched.
                    int ordinal = analyticsListState.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            newStateInfo = AnalyticsStateBuilder.create(CollectionFactory.consentItems(list), CollectionFactory.legIntItems(list), true);
                        } else if (ordinal == 2) {
                            newStateInfo = AnalyticsStateBuilder.create(CollectionFactory.consentItems(list), CollectionFactory.legIntItems(list), false);
                        } else {
                            if (ordinal != 3) {
                                io.bidmachine.g.a();
                                return null;
                            }
                            newStateInfo = null;
                        }
                    } else {
                        newStateInfo = null;
                    }
                }
                // The AnalyticsListState is written back unchanged; only the per-item info is
                // replaced.
                if (newStateInfo != null) {
                    consentStore.updateState(analyticsListState, newStateInfo);
                }
                return UnitResult.INSTANCE;
            }
            case 3: {
                // value is the outcome of a vendor-list load, and only ConsentResultSuccess
                // carries a VendorList.
                ConsentResult consentResult = (ConsentResult) value;
                GppConsentController gppConsentController = (GppConsentController) this.context.controller;
                ConsentStatus status = gppConsentController.getState();
                ApprovalStatus accepted = ApprovalStatus.ACCEPTED;
                // Acts only when the controller already reports ACCEPTED; in any other state this
                // step changes nothing.
                if (status == accepted) {
                    Logger2 logger2 = CcpaLogs.logger;
                    Level level = Level.CONFIG;
                    if (logger2.enabled) {
                        LogHelper.logFlag("[ConsentMigrate] gdpr accepted detected with has vendorListData=", consentResult instanceof ConsentResultSuccess,
                                logger2.javaLogger, level);
                    }
                    GppConsentController target = (GppConsentController) this.context.controller;
                    boolean loaded = consentResult instanceof ConsentResultSuccess;
                    VendorList vendorList = (VendorList) (loaded ? ((ConsentResultSuccess) consentResult).value : null);
                    VendorList loadedVendorList = (VendorList) (loaded ? ((ConsentResultSuccess) consentResult).value : null);
                    VendorListState vendorListState;
                    // With a loaded list, a vendor-list state is built with all four flags true;
                    // without one the state stays null, yet ACCEPTED is still reapplied.
                    if (loadedVendorList != null) {
                        vendorListState = ConsentMigrator.createVendorListState(loadedVendorList, true, true, true, true);
                    } else {
                        vendorListState = null;
                    }
                    List adsPartners = (List) gppConsentController.listHolder.items;
                    // Also grants every ads partner from the controller's current list through
                    // AdsPartnerStateFactory.create with true.
                    GppConsentController.applyConsentState(target, accepted, vendorList, vendorListState, AdsPartnerStateFactory.create(adsPartners, true), null, 16);
                }
                return UnitResult.INSTANCE;
            }
            case 4: {
                // Only assembles and returns a pipeline without running it: the vendor list loaded
                // from the controller's settings, mapped through ResultMapper inside a
                // MultiAction, and wrapped in a FallbackStep with FallbackAction.
                VendorListSource source = VendorListRepository.loadVendorList(((GppConsentController) this.context.controller).settings, null, 15);
                ResultMapper mapper = new ResultMapper((byte) 23);
                MultiAction action = new MultiAction(mapper, (byte) 0);
                MapStep mapStep = new MapStep(source, action, (byte) 1);
                FallbackAction fallback = new FallbackAction((byte) 28);
                return new FallbackStep(mapStep, fallback, null);
            }
            case 5: {
                // value must be a ConsentResultSuccess holding the new VendorList; any other
                // result fails this cast.
                VendorList vendorList = (VendorList) ((ConsentResultSuccess) value).value;
                ConsentMigrator consentMigrator = (ConsentMigrator) this.context.migrator;
                GppConsentController gppConsentController = (GppConsentController) this.context.controller;
                ApprovalStatus approvalStatus = (ApprovalStatus) gppConsentController.getState();
                VendorListState consentListState = gppConsentController.getVendorListStateInfo();
                ApprovalStatus newStatus;
                VendorListState newListState;
                // With no stored vendor-list state the status never changes: ordinal 1 builds an
                // all-granted state, ordinal 2 an all-denied one, and ordinals 0 and 3 build
                // nothing.
                if (consentListState == null) {
                    int ordinal = approvalStatus.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            newListState = ConsentMigrator.createVendorListState(vendorList, true, true, true, true);
                            newStatus = approvalStatus;
                        } else if (ordinal == 2) {
                            newListState = ConsentMigrator.createVendorListState(vendorList, false, false, false, false);
                            newStatus = approvalStatus;
                        } else {
                            if (ordinal != 3) {
                                io.bidmachine.g.a();
                                return null;
                            }
                            newStatus = approvalStatus;
                            newListState = null;
                        }
                    } else {
                        newStatus = approvalStatus;
                        newListState = null;
                    }
                } else {
                    // any stored consent keeps a non-accepted state partial, none at all rejects it
                    statusCheck: {
                        // A stored state of kind 3 keeps the current status; any other kind yields
                        // PARTIAL, ACCEPTED included, e.g. a REJECTED status whose purpose bytes
                        // are all zero but with one legitimate-interest bit set becomes PARTIAL.
                        if (consentListState.kind == 3) {
                            newStatus = approvalStatus;
                        } else {
                            newStatus = ApprovalStatus.PARTIAL;
                            if (approvalStatus != ApprovalStatus.ACCEPTED) {
                                ByteBlob purposes = consentListState.purposes;
                                int purposeCount = purposes.size;
                                // A size of 0 counts as no consent for that set, whatever its
                                // bytes hold.
                                if (purposeCount != 0) {
                                    for (byte bits : purposes.bits) {
                                        if (bits != 0) {
                                            for (int index = 0; index < purposeCount && !purposes.isSet(index); index++) {}
                                            break statusCheck;
                                        }
                                    }
                                }
                                ByteBlob legIntPurposes = consentListState.legIntPurposes;
                                int legIntCount = legIntPurposes.size;
                                if (legIntCount != 0) {
                                    for (byte bits : legIntPurposes.bits) {
                                        if (bits != 0) {
                                            for (int index = 0; index < legIntCount && !legIntPurposes.isSet(index); index++) {}
                                            break statusCheck;
                                        }
                                    }
                                }
                                newStatus = ApprovalStatus.REJECTED;
                            }
                        }
                    }
                    // The migrator carries the stored state over to the new vendor list under the
                    // chosen status.
                    newListState = consentMigrator.migrateVendorListState(newStatus, consentListState, vendorList);
                }
                Logger2 logger2 = CcpaLogs.logger;
                Level level = Level.CONFIG;
                if (logger2.enabled) {
                    logger2.javaLogger.log(level, "[ConsentMigrate] VendorList change detected, state=" + approvalStatus + " -> newState=" + newStatus + ", has vendorListStateInfo=" + (consentListState != null));
                }
                // Applied only when a new list state exists, so ordinals 0 and 3 with no stored
                // state leave the controller untouched.
                if (newListState != null) {
                    GppConsentController.applyConsentState((GppConsentController) this.context.controller, newStatus, vendorList, newListState, null, null, 24);
                }
                return UnitResult.INSTANCE;
            }
            case 6: {
                // Returns the controller's current ads-partner list as is.
                return (List) ((GppConsentController) this.context.controller).listHolder.items;
            }
            case 7: {
                // value is the new ads-partner list, whose entries are read as ConsentTexts.
                List list = (List) value;
                GppConsentController gppConsentController = (GppConsentController) this.context.controller;
                ApprovalStatus approvalStatus = (ApprovalStatus) gppConsentController.getState();
                VendorListState vendorListState = gppConsentController.getVendorListStateInfo();
                AdsPartnerStateInfo partnerStateInfo = gppConsentController.getAdsPartnerListStateInfo();
                Map vendorConsents = ((VendorConsentSource) this.context.sourceProvider).getVendorConsents().consents;
                Iterable adsPartners = (Iterable) (Set) this.context.adsPartners;
                // Keeps, in iteration order, only the context's ads partner ids that have an entry
                // in the vendor consents, so the lookup below finds each one.
                ArrayList knownPartners = new ArrayList<>();
                for (Object partner : adsPartners) {
                    if (vendorConsents.containsKey(((Number) partner).intValue())) {
                        knownPartners.add(partner);
                    }
                }
                int capacity;
                LinkedHashMap partnerConsents = new LinkedHashMap<>((capacity = MapSizing.capacityFor(Sizes.sizeOrDefault(knownPartners, 10))) < 16 ? 16 : capacity);
                int size = knownPartners.size();
                int index = 0;
                while (index < size) {
                    Object partner = knownPartners.get(index);
                    index++;
                    Object consent = vendorConsents.get(((Number) partner).intValue());
                    // containsKey passed above, but an entry holding null would still throw here.
                    Objects.requireNonNull(consent);
                    partnerConsents.put(partner, (Boolean) consent);
                }
                Logger2 logger2 = CcpaLogs.logger;
                Level level = Level.CONFIG;
                if (logger2.enabled) {
                    logger2.javaLogger.log(level, "[ConsentMigrate] AdsPartnerList change detected, state=" + approvalStatus + ", has vendorListStateInfo=" + (vendorListState != null) + ", has adsPartnerListStateInfo=" + (partnerStateInfo != null));
                }
                AdsPartnerStateInfo newPartnerStateInfo;
                // With no stored partner info, ordinal 1 grants every partner, ordinal 2 denies
                // every one, and ordinals 0 and 3 skip migration.
                if (partnerStateInfo == null) {
                    int ordinal = approvalStatus.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            newPartnerStateInfo = AdsPartnerStateFactory.create(list, true);
                        } else if (ordinal == 2) {
                            newPartnerStateInfo = AdsPartnerStateFactory.create(list, false);
                        } else {
                            if (ordinal != 3) {
                                io.bidmachine.g.a();
                                return null;
                            }
                            newPartnerStateInfo = null;
                        }
                    } else {
                        newPartnerStateInfo = null;
                    }
                } else if (vendorListState != null) {
                    Map partnersAllowed = partnerStateInfo.partnersAllowed;
                    Iterable iterable = (Iterable) list;
                    int mapSize = MapSizing.capacityFor(Sizes.sizeOrDefault(iterable, 10));
                    int partnerCapacity = mapSize < 16 ? 16 : mapSize;
                    Map linkedHashMap = new LinkedHashMap<>(partnerCapacity);

                    for (ConsentTexts advertiser : (Iterable<ConsentTexts>) iterable) {
                        String advertiserId = advertiser.id;
                        Boolean isOptedIn = (Boolean) partnersAllowed.get(advertiserId);
                        boolean allowed;
                        // Lookup order for each advertiser: the stored decision by id, then by the
                        // first alternate id that is also a stored key, then the vendor consent
                        // for its vendorId, else false, e.g. a missing id with an alternate id
                        // stored as true gives true.
                        if (isOptedIn == null && (isOptedIn = (Boolean) partnersAllowed.get(CollectionOps.firstOrNull(CollectionOps.commonElements((Iterable) advertiser.altIds,
                                (Iterable) partnersAllowed.keySet())))) == null) {
                            Boolean vendorOptedIn = (Boolean) partnerConsents.get(advertiser.vendorId);
                            allowed = vendorOptedIn != null ? vendorOptedIn.booleanValue() : false;
                        } else {
                            allowed = isOptedIn;
                        }
                        linkedHashMap.put(advertiserId, allowed);
                    }
                    newPartnerStateInfo = new AdsPartnerStateInfo(linkedHashMap);
                } else {
                    newPartnerStateInfo = null;
                }
                if (newPartnerStateInfo != null) {
                    // Writes only the ads-partner info, keeping the controller's current status.
                    GppConsentController.applyConsentState((GppConsentController) this.context.controller, approvalStatus, null, null, newPartnerStateInfo, null, 22);
                    Logger2 migratedLogger = CcpaLogs.logger;
                    Level migratedLevel = Level.CONFIG;
                    if (migratedLogger.enabled) {
                        migratedLogger.javaLogger.log(migratedLevel, "[ConsentMigrate] AdsPartnerList migrated: " + partnerStateInfo + " -> " + newPartnerStateInfo);
                    }
                }

                // Runs whatever the ads-partner step did: each IAB partner's consent is looked up
                // by id, then by the first alternate id that is a stored key, and partners with no
                // match are left out.
                Map currentConsents = (Map) gppConsentController.partnerConsentStore.getConsents().currentValue();
                List iabPartners = (List) gppConsentController.listHolder.iabItems;
                ArrayList entries = new ArrayList<>();
                for (IabPartnerEntry partner : (Iterable<IabPartnerEntry>) iabPartners) {
                    Boolean isOptedIn = (Boolean) currentConsents.get(partner.id);
                    if (isOptedIn == null) {
                        isOptedIn = (Boolean) currentConsents.get(CollectionOps.firstOrNull(CollectionOps.commonElements((Iterable) partner.altIds, (Iterable) currentConsents.keySet())));
                    }
                    Pair2 entry;
                    if (isOptedIn != null) {
                        entry = new Pair2(partner.id, isOptedIn);
                    } else {
                        entry = null;
                    }
                    if (entry != null) {
                        entries.add(entry);
                    }
                }
                Map migratedConsents = PairMaps.toMap(entries);
                // Applied only when re-keying changed something, e.g. a consent stored under an
                // alternate id moves to the partner's main id, and entries for partners not in the
                // list disappear.
                if (!migratedConsents.equals(currentConsents)) {
                    GppConsentController.applyConsentState(gppConsentController, (ApprovalStatus) gppConsentController.getState(), null, null, null, migratedConsents, 14);
                    Logger2 iabLogger = CcpaLogs.logger;
                    Level iabLevel = Level.CONFIG;
                    if (iabLogger.enabled) {
                        iabLogger.javaLogger.log(iabLevel, "[ConsentMigrate] IAB partners consent migrated: " + currentConsents + " -> " + migratedConsents);
                    }
                }
                return UnitResult.INSTANCE;
            }
            default: {
                // Returns a Boolean telling whether the store's analytics state is ACCEPTED.
                return ((ConsentStore) this.context.store).getState() == AnalyticsListState.ACCEPTED;
            }
        }
    }
}
