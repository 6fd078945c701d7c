/*
 * Answers factory lookups by asking each registry in the factories array in order, and the first
 * registry that reports a factory for the type wins.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements FactoryRegistry {
   /**
    * Must be set before either lookup is used; an empty array finds nothing.
    */
   public FactoryRegistry[] factories;

   @Override
   public final boolean hasFactory(final Class type) {
      FactoryRegistry[] registries;
      int length = (registries = this.factories).length;

      for(int index = 0; index < length; ++index) {
         FactoryRegistry registry = registries[index];
         if (registry.hasFactory(type)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final MessageSchemaInfo getFactory(Class type) {
      FactoryRegistry[] registries;
      int length = (registries = this.factories).length;

      for(int index = 0; index < length; ++index) {
         FactoryRegistry registry = registries[index];
         // A registry is only asked for a factory after it claims the type. If none claims it, the
         // message naming the type goes to ErrorLog.raise and null is returned should that call
         // come back.
         if (registry.hasFactory(type)) {
            return registry.getFactory(type);
         }
      }

      StringBuilder message = new StringBuilder("No factory is available for message type: ");
      message.append(type.getName());
      ErrorLog.raise(message.toString());
      return null;
   }
}
