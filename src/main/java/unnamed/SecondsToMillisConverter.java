/*
 * Converts a list of second counts to milliseconds and drops negative entries. A null list yields
 * EmptyListHolder.INSTANCE. Example: [2, -1, 0] becomes [2000, 0] as Long values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SecondsToMillisConverter {
    public static List toMillis(List list) {
        if (list != null) {
            List listCollection = new ArrayList();
            for (Object obj : (Iterable) list) {
                if (((Number) obj).longValue() >= 0) {
                    listCollection.add(obj);
                }
            }
            List millis = new ArrayList(CollectionsJVM.collectionSizeOrDefault(listCollection, 10));
            for (Object obj : listCollection) {
                long seconds = ((Number) obj).longValue();
                // TimeUnit saturates at Long.MAX_VALUE instead of overflowing for very large
                // counts.
                millis.add(Long.valueOf(TimeUnit.SECONDS.toMillis(seconds)));
            }
            return millis;
        }
        return EmptyListHolder.INSTANCE;
    }
}
