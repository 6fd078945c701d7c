/*
 * Holds consent state: a shared store, optional vendor list data and a consent flag.
 */
package unnamed;

public final class ConsentState2 {

    public final MediaTrackHelper store = new MediaTrackHelper((byte) 20);
    /**
     * storeAlias is the same object as store, not a copy.
     */
    public final MediaTrackHelper storeAlias = this.store;

    public VendorListData vendorList = null;
    public boolean isConsentGiven = false;
}
