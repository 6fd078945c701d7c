/*
 * Supplies the element at an index when iterating a MapImpl, chosen by kind. Kind 0 returns the
 * key at that slot, 1 returns a MapEntryRef for the slot, and any other value returns the stored
 * value.
 */
package unnamed;

public final class ArrayItemAccessor extends MapEntryIterator2 {
    public final byte kind;
    public final MapImpl source;

    public ArrayItemAccessor(MapImpl map, byte kind) {
        super(map);
        this.kind = kind;
        this.source = map;
    }

    @Override
    public final Object valueAt(int index) {
        byte kindCase = this.kind;
        MapImpl map = this.source;
        switch (kindCase) {
            case 0:
                return map.keyArray()[index];
            case 1:
                return new MapEntryRef(map, index);
            default:
                return map.valueArray()[index];
        }
    }
}
