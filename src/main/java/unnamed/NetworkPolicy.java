/*
 * Six network policies. The static block pairs each one with an integer code in a SparseArray: 0
 * to 4 in declaration order, and -1 for UNRECOGNIZED.
 */
package unnamed;

import android.util.SparseArray;

public enum NetworkPolicy {
    DEFAULT,
    UNMETERED_ONLY,
    UNMETERED_OR_DAILY,
    FAST_IF_RADIO_AWAKE,
    NEVER,
    UNRECOGNIZED;

    static {
        SparseArray<NetworkPolicy> policiesByValue = new SparseArray<>();
        policiesByValue.put(0, DEFAULT);
        policiesByValue.put(1, UNMETERED_ONLY);
        policiesByValue.put(2, UNMETERED_OR_DAILY);
        policiesByValue.put(3, FAST_IF_RADIO_AWAKE);
        policiesByValue.put(4, NEVER);
        policiesByValue.put(-1, UNRECOGNIZED);
    }
}
