/*
 * Immutable set of three boolean options copied from a BooleanOptionsBuilder, with value equality
 * over all three flags.
 */
package unnamed;

public final class BooleanOptions {

    /**
     * Shared instance holding whatever defaults a fresh BooleanOptionsBuilder produces.
     */
    public static final BooleanOptions DEFAULT = new BooleanOptionsBuilder().build();
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    public BooleanOptions(BooleanOptionsBuilder builder) {
        this.firstFlag = builder.firstFlag;
        this.secondFlag = builder.secondFlag;
        this.thirdFlag = builder.thirdFlag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BooleanOptions methodTraceOptions = (BooleanOptions) obj;
        return this.firstFlag == methodTraceOptions.firstFlag && this.secondFlag == methodTraceOptions.secondFlag && this.thirdFlag == methodTraceOptions.thirdFlag;
    }

    @Override
    public final int hashCode() {
        // The weights 4, 2 and 1 give each of the eight flag combinations its own hash; for
        // example, first and third set gives 4 + 1 = 5.
        return (this.secondFlag ? 2 : 0) + (this.firstFlag ? 4 : 0) + (this.thirdFlag ? 1 : 0);
    }
}
