/*
 * A PriorityBase subtype wrapping an integer, with two shared constants for 12 and 1.
 */
package unnamed;

public final class PriorityLevel extends PriorityBase {

    public static final PriorityLevel LEVEL_12 = new PriorityLevel(12);
    public static final PriorityLevel LEVEL_1 = new PriorityLevel(1);

    public PriorityLevel(int i) {
        super(i);
    }

}
