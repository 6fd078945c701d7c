/*
 * A HolderBase that keeps a single Phase given at construction.
 */
package unnamed;

public final class SourceHolder extends HolderBase {
   public final Phase source;

   public SourceHolder(Phase source) {
      this.source = source;
   }
}
