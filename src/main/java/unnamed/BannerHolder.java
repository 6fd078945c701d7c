/*
 * Gets and replaces one PointerData value held by the implementer.
 */
package unnamed;

public interface BannerHolder {
    PointerData getValue();

    void setValue(PointerData pointerData);
}
