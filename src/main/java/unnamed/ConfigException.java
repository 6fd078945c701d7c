/*
 * Configuration error that hands message and cause straight to SdkException through three
 * constructors.
 */
package unnamed;

public final class ConfigException extends SdkException {
   public ConfigException(String message) {
      super(message);
   }

   public ConfigException(Throwable cause) {
      super(cause);
   }

   public ConfigException(String message, Throwable cause) {
      super(message, cause);
   }
}
