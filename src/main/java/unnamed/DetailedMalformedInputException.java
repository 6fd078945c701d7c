/*
 * A MalformedInputException that carries a caller-supplied message; it always reports an input
 * length of zero to the superclass.
 */
package unnamed;

import java.nio.charset.MalformedInputException;

public final class DetailedMalformedInputException extends MalformedInputException {

   public final String message;

   public DetailedMalformedInputException(String message) {
      super(0);
      this.message = message;
   }

   @Override
   public final String getMessage() {
      return this.message;
   }
}
