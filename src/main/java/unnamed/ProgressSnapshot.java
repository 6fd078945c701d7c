/*
 * A mutable holder for a playback position in milliseconds, together with its period and window
 * indexes.
 */
package unnamed;

public final class ProgressSnapshot {
   public long positionMs;
   public int periodIndex;
   public int windowIndex;
}
