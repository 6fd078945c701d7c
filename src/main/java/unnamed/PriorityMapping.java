/*
 * Converts between Priority and stored integers in both directions, using two lookup tables filled
 * once.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

/**
 * PriorityMapping provides methods to convert between Priority and its
 * integer priority value.
 */
public abstract class PriorityMapping {

	public static final SparseArray PRIORITY_BY_VALUE;
	public static final HashMap VALUE_BY_PRIORITY;

	static {
		PRIORITY_BY_VALUE = new SparseArray();
		VALUE_BY_PRIORITY = new HashMap();
		// Three fixed pairs: DEFAULT is 0, VERY_LOW is 1, HIGHEST is 2.
		VALUE_BY_PRIORITY.put(Priority.DEFAULT, 0);
		VALUE_BY_PRIORITY.put(Priority.VERY_LOW, 1);
		VALUE_BY_PRIORITY.put(Priority.HIGHEST, 2);
		// The reverse table is built from the forward map, so the two always agree;
		// SparseArray.append accepts the keys in whatever order HashMap gives them.
		for (Priority priority : (Set<Priority>) VALUE_BY_PRIORITY.keySet()) {
            PRIORITY_BY_VALUE.append((Integer) VALUE_BY_PRIORITY.get(priority), priority);
        }
	}

	public static int toValue(Priority priority) {
		Integer value = (Integer) VALUE_BY_PRIORITY.get(priority);
		if (value != null) {
			return value;
		} else {
			// A Priority missing from the table is reported through NoSuchElementHelper.fail, and
			// 0 is returned if that call comes back.
			NoSuchElementHelper.fail(priority, "PriorityMapping is missing known Priority value ");
			return 0;
		}
	}

	public static Priority fromValue(int value) {
		Priority priority = (Priority) PRIORITY_BY_VALUE.get(value);
		if (priority != null) {
			return priority;
		} else {
			// An unmapped integer is logged and null is returned. For example, fromValue(2) gives
			// HIGHEST, while fromValue(5) logs "Unknown Priority for value" and returns null.
			ErrorLog.report(StringFormatter.prefixed(value, "Unknown Priority for value "));
			return null;
		}
	}

}
