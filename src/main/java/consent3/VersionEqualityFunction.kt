/*
 * Compares the vendor list version with the state-info version: 5 and 5 give true, 5 and -1 give
 * false, and two -1 values give true.
 */
package consent3

class VersionEqualityFunction : (Int, Int) -> Boolean {
    override operator fun invoke(vendorListVersion: Int, vendorListStateInfoVersion: Int) =
        vendorListVersion == vendorListStateInfoVersion
}
