/*
 * Abstract SeekMap2 whose subclasses decide whether a given long timestamp is accepted.
 */
package unnamed;

public abstract class TimeBasedPredicate implements SeekMap2 {
    public abstract boolean accepts(long timestamp);
}
