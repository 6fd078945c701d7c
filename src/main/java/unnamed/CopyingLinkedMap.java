/*
 * ExtrasMap whose entries start as a copy of another ExtrasMap's entries.
 */
package unnamed;

public final class CopyingLinkedMap extends ExtrasMap {
    public CopyingLinkedMap(ExtrasMap source) {
        source.getClass();
        this.map.putAll(source.map);
    }

    /**
     * The int argument is ignored; the map is filled from EmptyExtrasMap.INSTANCE.
     */
    public CopyingLinkedMap(int i) {
        this(EmptyExtrasMap.INSTANCE);
    }
}
