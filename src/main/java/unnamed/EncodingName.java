/*
 * Wraps an encoding name as a value that is compared, hashed and printed by that name alone.
 */
package unnamed;

public final class EncodingName {
   public final String name;

   public EncodingName(String name) {
      // A null name goes to NoSuchElementHelper.fail, and the throw null after it ends
      // construction even if that call returns.
      if (name != null) {
         this.name = name;
      } else {
         NoSuchElementHelper.fail("name is null");
         throw null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EncodingName)) {
         return false;
      } else {
         String otherName = ((EncodingName)other).name;
         return this.name.equals(otherName);
      }
   }

   @Override
   public final int hashCode() {
      // The XOR keeps the hash a function of the name alone, consistent with equals.
      return this.name.hashCode() ^ 1000003;
   }

   @Override
   public final String toString() {
      return StringFormatter.appendAndBuild(new StringBuilder("Encoding{name=\""), this.name, "\"}");
   }
}
