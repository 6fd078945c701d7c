/*
 * Declares now, returning a long, and update, taking an int index and a long value.
 */
package unnamed;

public interface TimeSource2 {

    long now();

    void update(int index, long value);
}
