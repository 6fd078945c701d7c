/*
 * Comparator base with wrapping and reversal helpers.
 */
package unnamed;

import java.util.Comparator;

public abstract class Ordering implements Comparator {

   public Ordering() {
   }

   public Ordering(int unused) {
   }

   public static Ordering wrap(Comparator comparator) {
      Ordering ordering;
      // An existing Ordering is returned as is, so wrapping never nests.
      if(comparator instanceof Ordering) {
         ordering = (Ordering)comparator;
      } else {
         ordering = new ComparatorOrdering(comparator);
      }

      return ordering;
   }

   public Ordering inverse() {
      // Each call builds a new ReverseOrdering around this ordering.
      return new ReverseOrdering(this);
   }
}
