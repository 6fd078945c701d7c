/*
 * Pairs the ad unit at position i of an AdUnitList with a separate index i2 and a label.
 */
package unnamed;

public final class BidItem {
    public final AdUnit adUnit;
    public final int index;
    public final String label;

    public BidItem(AdUnitList adUnitList, int i, int i2, String str) {
        this.adUnit = (AdUnit) adUnitList.units.get(i);
        this.index = i2;
        this.label = str;
    }
}
