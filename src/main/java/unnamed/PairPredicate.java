package unnamed;

import java.util.ArrayList;

/**
 * Boolean test over a pair of ArrayLists, for callers that decide on two lists at once.
 */
public interface PairPredicate {
	boolean test(ArrayList list1, ArrayList list2);
}
