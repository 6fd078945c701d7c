/*
 * Immutable typeface weight that the constructor restricts to 1 through 1000. Named constants
 * cover the common weights, and ALL_WEIGHTS lists the nine standard ones in ascending order.
 * Ordering, equality and hashing all use the weight value alone, so separately built objects with
 * the same weight are interchangeable.
 */
package unnamed;

import java.util.List;

/**
 * Describes the typeface weight, in the range from {@code 1} to {@code 1000} inclusive.
 */
public final class FontWeight implements Comparable {
    public final int weight;

    /**
     * Thin weight
     */
    private static final int WEIGHT_THIN = 100;

    /**
     * Extra light weight
     */
    private static final int WEIGHT_EXTRA_LIGHT = 200;

    /**
     * Light weight
     */
    private static final int WEIGHT_LIGHT = 300;

    /**
     * Normal weight
     */
    private static final int WEIGHT_NORMAL = 400;

    /**
     * Medium weight
     */
    private static final int WEIGHT_MEDIUM = 500;

    /**
     * Semi bold weight
     */
    private static final int WEIGHT_SEMI_BOLD = 600;

    /**
     * Bold weight
     */
    private static final int WEIGHT_BOLD = 700;

    /**
     * Extra bold weight
     */
    private static final int WEIGHT_EXTRA_BOLD = 800;

    /**
     * Black weight
     */
    private static final int WEIGHT_BLACK = 900;

    public static final FontWeight LIGHT = new FontWeight(WEIGHT_LIGHT);

    public static final FontWeight NORMAL = new FontWeight(WEIGHT_NORMAL);

    public static final FontWeight MEDIUM = new FontWeight(WEIGHT_MEDIUM);

    /**
     * Semi-bold font weight
     */
    public static final FontWeight SEMI_BOLD = new FontWeight(WEIGHT_SEMI_BOLD);

    public static final FontWeight BOLD = new FontWeight(WEIGHT_BOLD);

    /**
     * Nine entries from 100 to 900 in steps of 100; where a named constant exists, that same
     * object is reused in the list.
     */
    public static final List ALL_WEIGHTS = ListUtils.listOf(new FontWeight[]{
            new FontWeight(WEIGHT_THIN),
            new FontWeight(WEIGHT_EXTRA_LIGHT),
            LIGHT,
            NORMAL,
            MEDIUM,
            SEMI_BOLD,
            BOLD,
            new FontWeight(WEIGHT_EXTRA_BOLD),
            new FontWeight(WEIGHT_BLACK)
    });

    public FontWeight(int weight) {
        this.weight = weight;
        // Bounds are inclusive: 1 and 1000 pass, while 0 or 1001 reach Requirements.fail with the
        // offending value in the message.
        boolean input = (1 <= weight && weight < 1001);
        if (!input) {
            Requirements.fail("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
    }

    @Override
    public int compareTo(Object other) {
        // Numeric order, so 400 sorts before 700, and the result is 0 exactly when equals is true;
        // a non-FontWeight argument fails the cast.
        return CompareUtils.compareInts(this.weight, ((FontWeight) other).weight);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FontWeight)) return false;

        int otherWeight = ((FontWeight) o).weight;
        return this.weight == otherWeight;
    }

    @Override
    public int hashCode() {
        // The weight itself serves as the hash, so equal weights always hash alike.
        return weight;
    }

    @Override
    public String toString() {
        return StringConcat.surround(weight, "FontWeight(weight=", ")");
    }
}
