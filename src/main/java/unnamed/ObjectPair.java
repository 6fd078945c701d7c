/*
 * Immutable pair of two objects, either of which may be null, with value equality over both slots
 * and a matches check against two candidate values.
 */
package unnamed;

public final class ObjectPair {
   public final Object first;
   public final Object second;

   public ObjectPair(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   /**
    * Calls equals on the arguments, so left and right must be non-null or this throws
    * NullPointerException.
    */
   public final boolean matches(Object left, Object right) {
      return left.equals(this.first) && right.equals(this.second);
   }

   @Override
   public final boolean equals(Object other) {
      boolean isPair = other instanceof ObjectPair;
      boolean notEqual = false;
      boolean result = notEqual;
      if(isPair) {
         ObjectPair pair = (ObjectPair)other;
         result = notEqual;
         if(NullSafe.equal(this.first, pair.first)) {
            result = notEqual;
            if(NullSafe.equal(this.second, pair.second)) {
               result = true;
            }
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Combines as 31 * hash(first) + hash(second), with null counted as 0; for example, hashes 2
      // and 5 give 67.
      Object value = this.first;
      int secondHash = 0;
      int firstHash;
      if(value != null) {
         firstHash = value.hashCode();
      } else {
         firstHash = 0;
      }

      value = this.second;
      int scaled = firstHash * 31;
      if(value != null) {
         secondHash = value.hashCode();
      }

      return scaled + secondHash;
   }
}
