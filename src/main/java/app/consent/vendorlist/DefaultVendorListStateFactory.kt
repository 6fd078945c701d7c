/*
 * Builds, migrates and updates the consent state of a vendor list, kept as bit sets indexed by
 * purpose id and vendor id. Each public method builds its bit sets through createVendorBitSet,
 * sized by the largest purpose or vendor id. createFull and createMinimal build a fresh state from
 * list data. migrate carries choices from an earlier state over to new list data, and update runs
 * migrate with PARTIAL consent and then clears the purposes. Old bits are read only for vendors
 * whose id is within the old set's length, so vendors that are new to the list start unselected.
 */
package app.consent.vendorlist

import bitset.EasyBitSet
import bitset.MutableEasyBitSet
import consent3.ConsentState
import consentlog.consentLogger

internal object DefaultVendorListStateFactory : VendorListStateFactory {

    /**
     * With addAll false the result is an empty set of size maxId and ids is ignored. With addAll
     * true and ids null, every bit from 1 to maxId is set, so maxId=5 sets bits 1 through 5 and
     * never bit 0.
     */
    private fun createVendorBitSet(maxId: Int, addAll: Boolean, ids: Set<Int>?): MutableEasyBitSet {
        return if (addAll) {
            MutableEasyBitSet(maxId).apply {
                // Given ids, only those ids are set. An id above maxId is logged as a warning and
                // still passed to set.
                if (ids != null) {
                    ids.forEach { id ->
                        if (id > maxId) {
                            consentLogger.w { "Can't create EasyBitSet with id=$id selected, maxId=$maxId" }
                        }
                        set(id, true)
                    }
                } else {
                    (1..maxId).forEach { set(it, true) }
                }
            }
        } else {
            MutableEasyBitSet(maxId)
        }
    }

    private fun createStateInfo(vendorListData: VendorListData,
                                allPurposes: Boolean = false,
                                allLegIntPurposes: Boolean = false,
                                allVendors: Boolean = false,
                                allLegIntVendors: Boolean = false): VendorListStateInfo {

        val maxPurposeId = vendorListData.purposes.maxPurposeId()
        val vendors: List<VendorData> = vendorListData.vendors
        val maxVendorId = vendors.maxVendorId()
        // The flags choose which bits start selected. Vendors always use addAll=true, and the flag
        // only picks the id set: vendorIdsByPurposes when allVendors is true, vendorIdsByFeatures
        // when it is false.
        return VendorListStateInfo(specificationVersion = vendorListData.specificationVersion,
                version = vendorListData.version,
                purposes = createVendorBitSet(maxPurposeId, allPurposes, purposeIds),
                legIntPurposes = createVendorBitSet(maxPurposeId, allLegIntPurposes, legIntPurposeIds),
                vendors = createVendorBitSet(maxVendorId, true, if (allVendors) {
                    vendorIdsByPurposes(vendors)
                } else {
                    vendorIdsByFeatures(vendors)
                }),
                disclosedVendors = MutableEasyBitSet(maxVendorId).apply {
                    // Every vendor in the current list is marked as disclosed, whatever the flags
                    // say.
                    vendors.forEach { vendor ->
                        set(vendor.id, true)
                    }
                },
                legIntVendors = createVendorBitSet(maxVendorId, allLegIntVendors, legIntVendorIds(vendors))
        )
    }

    /**
     * Every purpose and every legitimate-interest purpose are selected, along with the vendors
     * from vendorIdsByPurposes and legIntVendorIds.
     */
    override fun createFull(vendorListData: VendorListData): VendorListStateInfo {
        return createStateInfo(vendorListData,
                allPurposes = true,
                allLegIntPurposes = true,
                allVendors = true,
                allLegIntVendors = true
        )
    }

    /**
     * Purposes and legitimate-interest sets stay empty. Vendors still get the vendorIdsByFeatures
     * ids, and all vendors are disclosed.
     */
    override fun createMinimal(vendorListData: VendorListData): VendorListStateInfo {
        return createStateInfo(vendorListData,
                allPurposes = false,
                allLegIntPurposes = false,
                allVendors = false,
                allLegIntVendors = false
        )
    }

    /**
     * Null input gives null. Otherwise old bits are copied into a new set of size maxId, only for
     * vendors in the current list. Example: old bits of length 10 with bit 4 set and current
     * vendors 4 and 12 give bit 4 set and bit 12 unset.
     */
    private fun filterBits(bits: EasyBitSet?,
                           vendors: List<VendorData>,
                           maxId: Int): MutableEasyBitSet? {
        if (bits == null) return null

        return createVendorBitSet(maxId, false, null).apply {
            for (vendor in vendors) {
                // Ids beyond the old set's length are skipped, so they keep the default unset
                // value.
                vendor.id.let { id ->
                    if (id <= bits.length) {
                        set(id, bits[id])
                    }
                }
            }
        }
    }

    /**
     * The state chooses how earlier choices carry over. REJECTED leaves every vendor bit unset,
     * ACCEPTED selects every purpose when the specification changes, and any other state keeps the
     * old bits.
     */
    override fun migrate(state: ConsentState,
                         lastVendorListState: VendorListStateInfo,
                         currentVendorListData: VendorListData): VendorListStateInfo {

        val oldLegIntVendors: EasyBitSet = lastVendorListState.legIntVendors
        val oldLegIntPurposes: EasyBitSet = lastVendorListState.legIntPurposes
        val oldPurposes: EasyBitSet = lastVendorListState.purposes
        val oldDisclosedVendors: EasyBitSet? = lastVendorListState.disclosedVendors
        val oldVendors: EasyBitSet = lastVendorListState.vendors

        val vendors: List<VendorData> = currentVendorListData.vendors

        var vendorBitSet: MutableEasyBitSet
        var legIntVendorBitSet: MutableEasyBitSet
        var purposeBitSet: MutableEasyBitSet
        var legIntPurposeBitSet: MutableEasyBitSet
        // With specification 3 the branch returns early, keeping the old purposes and
        // specification version. The other branch falls through to the create call at the end,
        // which is why the purpose variables are assigned only there.
        var disclosedVendors: EasyBitSet?

        if (lastVendorListState.specificationVersion == 3) {
            val newVendorIds = vendorIdsByPurposes(vendors)
            val newLegIntVendorIds = legIntVendorIds(vendors)
            val maxVendorId = vendors.maxVendorId()

            // These are rebuilt from empty, so vendors that were dropped from the new list lose
            // their bits.
            vendorBitSet = createVendorBitSet(maxVendorId, false, null)
            legIntVendorBitSet = createVendorBitSet(maxVendorId, false, null)

            // When rejected the loop is skipped, and both vendor sets stay empty.
            if (state != ConsentState.REJECTED) {
                vendors.forEach { vendor ->
                    vendor.id.let { id ->
                        if (id <= oldVendors.length) {
                            // Looked up in the old purpose bits, because this branch keeps
                            // purposes unchanged.
                            val hasSelectedPurpose = vendor.purposes.any { purpose ->
                                oldPurposes[purpose.id]
                            }

                            val hasDeclaredFeature = id in vendorIdsByFeatures(vendors)

                            // Example: vendor 7 declares purposes 1 and 3, old purpose bit 3 is
                            // set, old vendor bit 7 is set and 7 is in newVendorIds, so bit 7 is
                            // set. If any of these fails and 7 is not in vendorIdsByFeatures, the
                            // bit is cleared.
                            val vendorSet =
                                id in newVendorIds && oldVendors[id] && (hasSelectedPurpose || hasDeclaredFeature)
                            vendorBitSet[id] = vendorSet

                            val hasSelectedLegIntPurpose = vendor.legIntPurposes.any { purpose ->
                                oldLegIntPurposes[purpose.id]
                            }

                            // A legitimate-interest vendor needs all three: it is still listed in
                            // legIntVendorIds, its old bit is set, and one of its
                            // legitimate-interest purposes was selected before.
                            val legIntVendorSet =
                                id in newLegIntVendorIds && oldLegIntVendors[id] && hasSelectedLegIntPurpose
                            legIntVendorBitSet[id] = legIntVendorSet
                        }
                    }
                }
            }

            consentLogger.c {
                "[Migrate] vendorList ${lastVendorListState.version} -> ${currentVendorListData.version}"
            }

            disclosedVendors = filterBits(oldDisclosedVendors, vendors, maxVendorId)
            // Disclosure is filtered to the current vendors, and a null old set stays null.
            consentLogger.c { "[Migrate] disclosedVendors $oldDisclosedVendors -> $disclosedVendors" }

            // Same specification: keeps the old specification version and purposes
            return lastVendorListState.copy(version = currentVendorListData.version,
                    vendors = vendorBitSet,
                    disclosedVendors = disclosedVendors,
                    legIntVendors = legIntVendorBitSet)
        } else {
            // The specification has changed, so purposes are rebuilt at the new list's size before
            // vendors are checked against them.
            val newVendorIds = vendorIdsByPurposes(vendors)
            val newLegIntVendorIds = legIntVendorIds(vendors)

            val maxVendorId = vendors.maxVendorId()

            vendorBitSet = createVendorBitSet(maxVendorId, false, null)
            legIntVendorBitSet = createVendorBitSet(maxVendorId, false, null)

            val maxPurposeId = currentVendorListData.purposes.maxPurposeId()

            purposeBitSet = createVendorBitSet(maxPurposeId, false, null)
            legIntPurposeBitSet = createVendorBitSet(maxPurposeId, false, null)


            // Example: with purposeIds {1, 2, 3} and old bit 2 set, ACCEPTED sets bits 1 to 3,
            // while PARTIAL sets only bit 2.
            val accepted: Boolean = state == ConsentState.ACCEPTED

            for (id in purposeIds) {
                val selected: Boolean = accepted || oldPurposes[id]
                purposeBitSet[id] = selected
            }

            for (id in legIntPurposeIds) {
                val selected: Boolean = accepted || oldLegIntPurposes[id]
                legIntPurposeBitSet[id] = selected
            }

            // Same rule as the branch above, except that vendor purposes are checked against the
            // purpose bits just rebuilt rather than the old ones.
            if (state != ConsentState.REJECTED) {
                vendors.forEach { vendor ->
                    vendor.id.let { id ->
                        if (id <= oldVendors.length) {
                            val hasSelectedPurpose = vendor.purposes.any { purpose ->
                                purposeBitSet[purpose.id]
                            }

                            val hasDeclaredFeature = id in vendorIdsByFeatures(vendors)

                            val vendorSet =
                                id in newVendorIds && oldVendors[id] && (hasSelectedPurpose || hasDeclaredFeature)
                            vendorBitSet[id] = vendorSet

                            val hasSelectedLegIntPurpose = vendor.legIntPurposes.any { purpose ->
                                legIntPurposeBitSet[purpose.id]
                            }

                            val legIntVendorSet =
                                id in newLegIntVendorIds && oldLegIntVendors[id] && hasSelectedLegIntPurpose
                            legIntVendorBitSet[id] = legIntVendorSet
                        }
                    }
                }
            }

            consentLogger.c {
                "[Migrate] specification ${lastVendorListState.specificationVersion} -> " +
                        "${currentVendorListData.specificationVersion}"
            }
            consentLogger.c { "[Migrate] purposes $oldPurposes -> $purposeBitSet" }
            consentLogger.c { "[Migrate] legInt $oldLegIntPurposes -> $legIntPurposeBitSet" }

            disclosedVendors = filterBits(oldDisclosedVendors, vendors, maxVendorId)
            consentLogger.c { "[Migrate] disclosedVendors $oldDisclosedVendors -> $disclosedVendors" }
        }

        // Reached only from the branch where the specification changed. It takes the new
        // specification version and the rebuilt purposes.
        return VendorListStateInfo.create(specificationVersion = currentVendorListData.specificationVersion,
                version = currentVendorListData.version,
                purposes = purposeBitSet,
                legIntPurposes = legIntPurposeBitSet,
                vendors = vendorBitSet,
                disclosedVendors = disclosedVendors,
                legIntVendors = legIntVendorBitSet)
    }

    /**
     * Refreshes the state for new list data. In both cases purpose consent starts empty, and
     * vendors are preset from vendorIdsByFeatures.
     */
    override fun update(currentVendorListData: VendorListData,
                        lastVendorListState: VendorListStateInfo?): VendorListStateInfo {
        if (lastVendorListState != null) {
            // PARTIAL keeps old legitimate-interest and disclosure choices for vendors still
            // listed, without accepting or clearing everything.
            val migratedVendorListState = migrate(ConsentState.PARTIAL,
                    lastVendorListState,
                    currentVendorListData)

            val maxPurposeId = currentVendorListData.purposes.maxPurposeId()
            val vendors: List<VendorData> = currentVendorListData.vendors
            val maxVendorId = vendors.maxVendorId()

            // Only purposes and vendors are replaced. Legitimate-interest sets and disclosed
            // vendors keep their migrated values.
            return migratedVendorListState.copy(
                    purposes = createVendorBitSet(maxPurposeId, false, null),
                    vendors = createVendorBitSet(maxVendorId, true, vendorIdsByFeatures(vendors))
            )
        } else {
            // There is no earlier state. Unlike createMinimal, this selects the
            // legitimate-interest purposes and vendors from legIntPurposeIds and legIntVendorIds.
            val vendors: List<VendorData> = currentVendorListData.vendors
            return VendorListStateInfo(
                    specificationVersion = currentVendorListData.specificationVersion,
                    version = currentVendorListData.version,
                    purposes = createVendorBitSet(currentVendorListData.purposes.maxPurposeId(), false, null),
                    legIntPurposes = createVendorBitSet(currentVendorListData.purposes.maxPurposeId(), true, legIntPurposeIds),
                    vendors = createVendorBitSet(vendors.maxVendorId(), true, vendorIdsByFeatures(vendors)),
                    disclosedVendors = MutableEasyBitSet(vendors.maxVendorId()).apply {
                        vendors.forEach { vendor ->
                            set(vendor.id, true)
                        }
                    },
                    legIntVendors = createVendorBitSet(vendors.maxVendorId(), true, legIntVendorIds(vendors)))
        }
    }
}
