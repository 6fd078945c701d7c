/*
 * Immutable value that holds a single generation number: two instances are equal exactly when
 * their generations match, the hash comes from that long, and toString gives
 * SyncSkipped(generation=N).
 */
package unnamed;

public final class SyncSkipped implements SyncState2 {
   public final long generation;

   public SyncSkipped(long generation) {
      this.generation = generation;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SyncSkipped)) {
         return false;
      } else {
         SyncSkipped skipped = (SyncSkipped)other;
         return this.generation == skipped.generation;
      }
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.generation);
   }

   @Override
   public final String toString() {
      return TextJoiner.wrap(this.generation, "SyncSkipped(generation=", ")");
   }
}
