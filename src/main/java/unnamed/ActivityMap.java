package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The activity tracker's records keyed by the activity's hashCode; [b] keeps the keys in the order
 * they were added, so a search can walk from the newest record.
 */
public final class ActivityMap extends HashMap<Integer, Object> {
    public final ArrayList<Integer> b = new ArrayList<>();

    @Override
    public Object put(Integer key, Object value) {
        b.remove(key);
        b.add(key);
        return super.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        b.remove(key);
        return super.remove(key);
    }
}
