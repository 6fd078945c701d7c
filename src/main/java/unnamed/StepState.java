/*
 * Plain holder of a fixed start value and direction flag, with a current value that callers may
 * change.
 */
package unnamed;

public final class StepState {
    public final int start;
    public final boolean reversed;
    public int current;

    public StepState(int start, boolean reversed, int current) {
        this.start = start;
        this.reversed = reversed;
        this.current = current;
    }
}
