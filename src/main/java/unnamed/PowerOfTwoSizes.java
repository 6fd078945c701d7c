/*
 * Holds a fixed list of the six powers of two from 2 to 64.
 */
package unnamed;

import java.util.List;

public abstract class PowerOfTwoSizes {
    public static final List<Long> POWERS_OF_TWO = CollectionFactory.listOf(new Long[]{2L, 4L, 8L, 16L, 32L, 64L});
}
