/*
 * Config option whose value is a plain string. Parsing returns the raw text unchanged, the default
 * comes from the constructor, and the last value is cached.
 */
package unnamed;

public final class StringOption extends ConfigOption {
   public final String defaultValue;
   /**
    * volatile, so a value cached by one thread is seen by others without locking.
    */
   public volatile String cachedValue;

   public StringOption(String key, io.bidmachine.q1 source, String defaultValue) {
      super(key, source);
      this.defaultValue = defaultValue;
   }

   @Override
   public final Object getDefaultValue() {
      return this.defaultValue;
   }

   @Override
   public final Object parse(String raw) {
      return raw;
   }

   @Override
   public final Object cast(Object value) {
      // A non-String value makes the cast throw ClassCastException; null passes through.
      return (String)value;
   }

   @Override
   public final Object getCachedValue() {
      return this.cachedValue;
   }

   @Override
   public final void setCachedValue(Object value) {
      this.cachedValue = (String)value;
   }
}
