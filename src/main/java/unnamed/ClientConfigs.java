/*
 * Holds two shared keys: a named key for the call context, and a typed attribute key for the
 * client config whose descriptor pairs the ClientConfig class with its full type.
 */
package unnamed;

public abstract class ClientConfigs {
   public static final NamedKey CALL_CONTEXT_KEY = new NamedKey("call-context");
   public static final AttributeKey CLIENT_CONFIG_KEY;

   static {
      ClassRef configClass = ReflectionFactory.classOf(ClientConfig.class);
      TypeRef configType = null;
      // the type stays null when it cannot be resolved
      try {
         configType = ReflectionFactory.typeOf(ClientConfig.class, TypeProjections.DEFAULT);
      } catch (Throwable e) {
      }

      TypeDescriptor descriptor = new TypeDescriptor(configClass, configType);
      CLIENT_CONFIG_KEY = new AttributeKey("client-config", descriptor);
   }
}
