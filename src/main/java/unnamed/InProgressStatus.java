/*
 * A CacheLookup whose toString always returns IN_PROGRESS.
 */
package unnamed;

public final class InProgressStatus extends CacheLookup {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
