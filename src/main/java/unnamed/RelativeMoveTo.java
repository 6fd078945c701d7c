/*
 * Path command holding a relative move offset, with value equality on both floats.
 */
package unnamed;

public final class RelativeMoveTo extends PathNode {
   public final float dx;
   public final float dy;

   public RelativeMoveTo(float dx, float dy) {
      super(3);
      this.dx = dx;
      this.dy = dy;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof RelativeMoveTo)) {
         return false;
      } else {
         RelativeMoveTo other = (RelativeMoveTo)o;
         // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
         // matches Float.hashCode below.
         int comparison = Float.compare(this.dx, other.dx);
         boolean notEqual = false;
         if (comparison != 0) {
            return false;
         } else {
            comparison = Float.compare(this.dy, other.dy);
            boolean equal = notEqual;
            if (comparison == 0) {
               equal = true;
            }

            return equal;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the two hashes as the dx hash times 31 plus the dy hash, consistent with equals.
      return Float.hashCode(this.dy) + Float.hashCode(this.dx) * 31;
   }

   @Override
   public final String toString() {
      return "RelativeMoveTo(dx=" + this.dx + ", dy=" + this.dy + ")";
   }
}
