/*
 * Value object for a vendor-list consent state: a specification version, a version and five
 * ByteBlob sections, with a mask-driven copy helper and field-by-field equality, hashing and text
 * form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VendorListState {
    public final int specificationVersion;
    public final int version;
    public final ByteBlob purposes;
    public final ByteBlob legIntPurposes;
    public final ByteBlob vendors;
    public final ByteBlob disclosedVendors;
    public final ByteBlob legIntVendors;

    /**
     * Only purposes and legIntVendors are null-checked here; hashCode treats disclosedVendors as
     * nullable, while equals and hashCode dereference legIntPurposes and vendors directly.
     */
    public VendorListState(int specificationVersion, int version, ByteBlob purposes, ByteBlob legIntPurposes, ByteBlob vendors, ByteBlob disclosedVendors, ByteBlob legIntVendors) {
        purposes.getClass();
        legIntVendors.getClass();
        this.specificationVersion = specificationVersion;
        this.version = version;
        this.purposes = purposes;
        this.legIntPurposes = legIntPurposes;
        this.vendors = vendors;
        this.disclosedVendors = disclosedVendors;
        this.legIntVendors = legIntVendors;
    }

    public static VendorListState create(int specificationVersion, int version, ByteBlob purposes, ByteBlob legIntPurposes, ByteBlob vendors, ByteBlob disclosedVendors, ByteBlob legIntVendors) {
        purposes.getClass();
        legIntVendors.getClass();
        return new VendorListState(specificationVersion, version, purposes, legIntPurposes, vendors, disclosedVendors, legIntVendors);
    }

    // Bits set in mask keep the source's value instead of the given one
    public static VendorListState copy(VendorListState vendorListState, int version, ByteBlob purposes, ByteBlob vendors, ByteBlob disclosedVendors, ByteBlob legIntVendors, int mask) {
        return create(vendorListState.specificationVersion, (mask & 2) != 0 ? vendorListState.version : version, (mask & 4) != 0 ? vendorListState.purposes : purposes, vendorListState.legIntPurposes, vendors, (mask & 32) != 0 ? vendorListState.disclosedVendors : disclosedVendors, (mask & 64) != 0 ? vendorListState.legIntVendors : legIntVendors);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VendorListState)) {
            return false;
        }
        VendorListState vendorListState = (VendorListState) obj;
        // Intrinsics.areEqual is null-safe for purposes, disclosedVendors and legIntVendors;
        // legIntPurposes and vendors are compared with their own equals.
        return this.specificationVersion == vendorListState.specificationVersion && this.version == vendorListState.version && Intrinsics.areEqual(this.purposes, vendorListState.purposes) && this.legIntPurposes.equals(vendorListState.legIntPurposes) && this.vendors.equals(vendorListState.vendors) && Intrinsics.areEqual(this.disclosedVendors, vendorListState.disclosedVendors) && Intrinsics.areEqual(this.legIntVendors, vendorListState.legIntVendors);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the fields in declaration order, with version folded in by
        // StringFormatter.hashStep and a null disclosedVendors counting as 0, so states equal
        // under equals hash equally.
        int result = Integer.hashCode(this.specificationVersion) * 31;
        int result2 = StringFormatter.hashStep(this.version, result, 31);
        int hashCode = this.purposes.hashCode();
        int result3 = (hashCode + result2) * 31;
        int hashCode2 = this.legIntPurposes.hashCode();
        int result4 = (hashCode2 + result3) * 31;
        int hashCode3 = this.vendors.hashCode();
        int result5 = (hashCode3 + result4) * 31;
        ByteBlob byteBlob = this.disclosedVendors;
        int hashCode4 = byteBlob == null ? 0 : byteBlob.hashCode();
        int result6 = (result5 + hashCode4) * 31;
        int hashCode5 = this.legIntVendors.hashCode();
        int result7 = result6 + hashCode5;
        return result7;
    }

    @Override
    public final String toString() {
        // Produces VendorListStateInfo(specificationVersion=..., version=..., purposes=..., ...)
        // with each ByteBlob rendered by its own toString.
        StringBuilder sb = StringBuilders.concat("VendorListStateInfo(specificationVersion=", this.specificationVersion, ", version=", this.version, ", purposes=");
        StringBuilder appended = sb.append(this.purposes);
        appended.append(", legIntPurposes=");
        StringBuilder appended2 = appended.append(this.legIntPurposes);
        appended2.append(", vendors=");
        StringBuilder appended3 = appended2.append(this.vendors);
        appended3.append(", disclosedVendors=");
        StringBuilder appended4 = appended3.append(this.disclosedVendors);
        appended4.append(", legIntVendors=");
        StringBuilder appended5 = appended4.append(this.legIntVendors);
        appended5.append(")");
        return appended5.toString();
    }
}
