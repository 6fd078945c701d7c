/*
 * Runs one of four consent reactions against the shared CoroutineScopeProvider, chosen by the
 * opcode byte fixed at construction. Opcode 0 stores 1 or 0 in gdprApplies, depending on whether a
 * region is EU, and then calls notifyChanged. Opcode 1 passes a Boolean to onConsentToggled.
 * Opcode 2 and every other value take a retrieved VendorList and build a vendor-list state, either
 * all-accepted or rejected. They pass that state and the section data to applyConsentState as
 * ACCEPTED or REJECTED.
 */
package unnamed;

import java.util.List;
import java.util.logging.Level;

public final class ConsentDecisionHandler implements ConsentStepAction {

    /**
     * Picks the branch in invoke; every value other than 0, 1 and 2 falls to the reject branch.
     */
    public final byte $opcode;
    public final CoroutineScopeProvider arg$0;

    public ConsentDecisionHandler(CoroutineScopeProvider provider, byte b) {
        this.$opcode = b;
        this.arg$0 = provider;
    }

    @Override
    public final Object invoke(Object obj) {
        CoroutineScopeProvider coroutineScopeProvider = arg$0;
        switch ($opcode) {
            case 0: {
                // A null region casts without error and yields 0, since null is never EU; a
                // non-Region2 argument throws ClassCastException.
                int flag = (Region2) obj == Region2.EU ? 1 : 0;
                coroutineScopeProvider.consentState.gdprApplies.set(flag);
                coroutineScopeProvider.notifyChanged();
                return Unit.INSTANCE;
            }
            case 1:
                return CoroutineScopeProvider.onConsentToggled(coroutineScopeProvider, (Boolean) obj);
            case 2: {
                VendorList vendorList = (VendorList) obj;
                SyncLogger syncLogger = Loggers.consent;
                Level level = Level.FINE;
                if (syncLogger.enabled) {
                    syncLogger.logger.log(level, "[GdprConsentManager] vendor list retrieved, creating acceptAll info");
                }
                // All four boolean flags passed to createState are true on this accept-all path,
                // and sectionsFor is called with true.
                VendorListState c = ConsentMigrator.createState(vendorList, true, true, true, true);
                List list = (List) coroutineScopeProvider.sectionStore.sections;
                ConsentSections consentSections = Paths.sectionsFor(list, true);
                CoroutineScopeProvider.applyConsentState(coroutineScopeProvider, ApprovalStatus.ACCEPTED, vendorList, c, consentSections, null, 16);
                return Unit.INSTANCE;
            }
            default: {
                VendorList vendorList = (VendorList) obj;
                SyncLogger syncLogger = Loggers.consent;
                Level level = Level.FINE;
                if (syncLogger.enabled) {
                    syncLogger.logger.log(level, "[GdprConsentManager] vendor list retrieved, creating reject info");
                }
                // Any previously stored state decides whether the reject state is derived from it
                // or built from scratch.
                VendorListState n = coroutineScopeProvider.storedConsentState();
                int c2 = PurposeFilter.purposeCount(vendorList.purposes);
                List list = vendorList.vendors;
                int d = PurposeFilter.vendorCount(list);
                VendorListState state;
                // With a stored state, a PARTIAL state from stateFactory is copied, and two fields
                // are replaced by bitField results sized c2 (purpose count) and d (vendor count).
                if (n != null) {
                    state = VendorListState.copyWith(ConsentMigrator.stateFactory.create(ApprovalStatus.PARTIAL, n, vendorList), 0,
                            ConsentMigrator.bitField(c2, null, false), ConsentMigrator.bitField(d, PurposeFilter.filteredIds(list), true),
                            null, null, 107);
                } else {
                    // Without a stored state, each field is built here from counts c2 and d plus
                    // the list's version and policyVersion.
                    ByteBlob b3 = ConsentMigrator.bitField(c2, PurposeFilter.defaultIds, true);
                    ByteBlob b4 = ConsentMigrator.bitField(d, PurposeFilter.allIds(list), true);
                    int a = vendorList.version;
                    int b5 = vendorList.policyVersion;
                    ByteBlob b6 = ConsentMigrator.bitField(c2, null, false);
                    ByteBlob b7 = ConsentMigrator.bitField(d, PurposeFilter.filteredIds(list), true);
                    // Sets the bit of every vendor id in the list within a new blob sized by the
                    // vendor count d.
                    ByteBlob byteBlob = new ByteBlob(d, 2);
                    for (VendorDetails details : (List<VendorDetails>) list) {
                        byteBlob.set(details.id, true);
                    }
                    state = new VendorListState(a, b5, b6, b3, b7, byteBlob, b4);
                }
                // Sections are read from the store after the state is built, and sectionsFor gets
                // false here where the accept branch passes true.
                List list2 = (List) coroutineScopeProvider.sectionStore.sections;
                ConsentSections consentSections = Paths.sectionsFor(list2, false);
                CoroutineScopeProvider.applyConsentState(coroutineScopeProvider, ApprovalStatus.REJECTED, vendorList, state, consentSections, null, 16);
                return Unit.INSTANCE;
            }
        }
    }
}
