/*
 * Holds a SourceHandle in a final field; it has no other behaviour.
 */
package unnamed;

public final class Wrapper95 {
   public final SourceHandle source;

   public Wrapper95(SourceHandle source) {
      this.source = source;
   }
}
